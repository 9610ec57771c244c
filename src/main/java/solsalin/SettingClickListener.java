/*
 * Click handler for a settings submenu row. It opens SolsaLinActivity for a result with request
 * code 1 and passes the row's setting-set name as the "SETTING_SET" extra. Every set except
 * "General" also gets a right-slide transition.
 */
package solsalin;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.telnono.motoristphoenix.ui.sso.view.SolsaLinActivity;
import com.cynovia.sitibv.motorist.R;

final class SettingClickListener implements View.OnClickListener
{
    final Activity activity;
    final String settingSet;

    @Override
    public final void onClick(View view)
    {
        Activity context;
        Intent intent = new Intent(context = activity, SolsaLinActivity.class);
        String setting = settingSet;
        intent.putExtra("SETTING_SET", setting);
        context.startActivityForResult(intent, 1);
        // The transition override follows startActivityForResult so that it applies to the
        // activity just started.
        if (!setting.equals("General"))
        {
            context.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
        }
    }

    SettingClickListener(SolsaLinActivity activity, String settingSet)
    {
        this.activity = activity;
        this.settingSet = settingSet;
    }
}
