/*
 * Builds rows of the SSO settings screen by inflating layouts and appending them to the activity's
 * sso_settings_container, so rows appear in the order the methods are called. A selector row holds
 * two text views that act as a two-choice toggle sharing one click listener. A submenu row opens
 * another settings set through SettingClickListener.
 */
package solsalin;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telnono.motoristphoenix.ui.sso.view.SolsaLinActivity;
import com.cynovia.sitibv.motorist.R;

public final class SolsaLinViews
{
    public static void addSelectorRow(final Activity _activity, final String _leftText, final int _leftId, final String _rightText, final int _rightId, final boolean _rightSelected, final boolean _showBackground, final View.OnClickListener _onClickListener)
    {
        ViewGroup container = _activity.findViewById(R.id.sso_settings_container);
        View view = LayoutInflater.from(_activity).inflate(
                R.layout.layout_sso_settings_selector, null, false);

        ViewGroup textContainer = view.findViewById(R.id.text_container);

        // The left and right text views are taken as the first two children of text_container; the
        // ids set here let the shared listener tell which side was tapped from the view it
        // receives.
        final TextView leftView = (TextView) textContainer.getChildAt(0);
        leftView.setId(_leftId);
        final TextView rightView = (TextView) textContainer.getChildAt(1);
        rightView.setId(_rightId);
        leftView.setText(_leftText);
        leftView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public final void onClick(View view)
            {
                // Each tap selects its own side, clears the other, then forwards the tapped view
                // to the caller's listener.
                leftView.setSelected(true);
                rightView.setSelected(false);
                _onClickListener.onClick(view);
            }
        });
        // Exactly one side starts selected: the right one when _rightSelected is true, the left
        // one otherwise.
        leftView.setSelected(!_rightSelected);
        rightView.setText(_rightText);
        rightView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public final void onClick(View view)
            {
                leftView.setSelected(false);
                rightView.setSelected(true);
                _onClickListener.onClick(view);
            }
        });
        rightView.setSelected(_rightSelected);
        if (!_showBackground)
        {
            ((View) textContainer.getParent()).setBackground(null);
        }

        container.addView(view);
    }

    public static void addSubmenu(final SolsaLinActivity _activity, final String _title, final String _settingSet, final boolean _showBackground)
    {
        ViewGroup container = _activity.findViewById(R.id.sso_settings_container);
        View view = LayoutInflater.from(_activity).inflate(
                R.layout.layout_sso_settings_submenu, null, false);

        ((TextView) view.findViewById(R.id.text)).setText(_title);
        if (!_showBackground)
        {
            view.findViewById(R.id.text).setBackground(null);
        }
        // The id comes from the title's hashCode, so two submenus with the same title share an id.
        view.setId(_title.hashCode());
        view.setOnClickListener(new SettingClickListener(_activity, _settingSet));

        container.addView(view);
    }
}
