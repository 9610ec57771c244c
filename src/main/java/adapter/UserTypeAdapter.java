package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.common.model.global.config.MotoristType;

import java.util.List;

/**
 * Lists the configured motorist types as checkable rows; tapping a row flips its selection and
 * tells the listener the type and its new state.
 */
public final class UserTypeAdapter extends RecyclerView.Adapter<UserTypeAdapter.TypeViewHolder> {

    public interface OnTypeSelectedListener {
        void onTypeSelected(MotoristType selectedType, boolean selected);
    }

    private final List<MotoristType> types;
    private final OnTypeSelectedListener listener;
    /**
     * True on the SSO user type screen, false on the profile completion one; both show the same rows.
     */
    private final boolean ssoFlow;

    public UserTypeAdapter(List<MotoristType> types, OnTypeSelectedListener listener, boolean ssoFlow) {
        this.types = types;
        this.listener = listener;
        this.ssoFlow = ssoFlow;
    }

    @Override
    public TypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_multiple_choice, parent, false);
        return new TypeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final TypeViewHolder holder, int position) {
        final MotoristType type = types.get(position);
        holder.text.setText(type.getLocalizedName());
        holder.text.setChecked(Boolean.TRUE.equals(type.isSelected()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean selected = !Boolean.TRUE.equals(type.isSelected());
                type.setSelected(selected);
                holder.text.setChecked(selected);
                if (listener != null) {
                    listener.onTypeSelected(type, selected);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return types == null ? 0 : types.size();
    }

    static final class TypeViewHolder extends RecyclerView.ViewHolder {
        final CheckedTextView text;

        TypeViewHolder(View itemView) {
            super(itemView);
            text = (CheckedTextView) itemView.findViewById(android.R.id.text1);
        }
    }
}
