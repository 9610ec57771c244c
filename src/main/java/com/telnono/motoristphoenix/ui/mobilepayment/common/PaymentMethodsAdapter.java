package com.telnono.motoristphoenix.ui.mobilepayment.common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynovia.common.T;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * The list of payment methods of the payment screens: an optional title row, one row a method
 * (icon and name; a check on the selected one, or on the ones already linked), and, when the
 * screen can add methods, an "add payment" row. Tapping a method tells the
 * {@link PaymentMethodListener}; tapping the add row tells the {@link PaymentMethodSelectionListener}.
 */
public class PaymentMethodsAdapter extends RecyclerView.Adapter<PaymentMethodsAdapter.ViewHolder> {

    /** Told of the method the user tapped. */
    public interface PaymentMethodListener {
        void onPaymentMethodSelected(PaymentMethod paymentMethod);
    }

    /** Told that the user wants to add a method. */
    public interface PaymentMethodSelectionListener {
        void addPaymentMethod();
    }

    private final PaymentMethodListener listener;
    private final PaymentMethodSelectionListener selectionListener;
    private boolean selectable;
    private final boolean chaseEnabled;
    private final boolean headerVisible;
    private final boolean showDefault;
    private boolean editable = true;
    private boolean selectionEnabled = true;
    private boolean attachIconEnabled;

    private final List<PaymentMethodListWrapper> items = new ArrayList<>();
    private final List<PaymentMethod> marked = new ArrayList<>();
    private PaymentMethod selectedPaymentMethod;
    private PaymentMethod defaultPaymentMethod;

    /**
     * @param listener          told of the tapped method
     * @param selectionListener told when the add row is tapped; null shows no add row
     * @param selectable        whether a tapped method becomes the selected one
     * @param chaseEnabled      whether Chase Pay is offered
     * @param headerVisible     whether the title row is shown
     * @param showDefault       whether the default method is checked when none is selected
     */
    public PaymentMethodsAdapter(PaymentMethodListener listener, PaymentMethodSelectionListener selectionListener, boolean selectable,
                                 boolean chaseEnabled, boolean headerVisible, boolean showDefault) {
        this.listener = listener;
        this.selectionListener = selectionListener;
        this.selectable = selectable;
        this.chaseEnabled = chaseEnabled;
        this.headerVisible = headerVisible;
        this.showDefault = showDefault;
    }

    /** Shows the methods, with a check on those also in the marked list (e.g. already linked). */
    public void setPaymentMethods(List<PaymentMethod> methods, List<PaymentMethod> markedMethods) {
        setItems(methods, markedMethods);
    }

    /** Shows the linked methods with their details; the default one is checked when asked for. */
    public void setPaymentMethods(List<PaymentMethod> methods, Map<PaymentMethod, Object> details, PaymentMethod defaultMethod) {
        this.defaultPaymentMethod = defaultMethod;
        setItems(methods, null);
    }

    private void setItems(List<PaymentMethod> methods, Collection<PaymentMethod> markedMethods) {
        items.clear();
        marked.clear();
        if (markedMethods != null) {
            marked.addAll(markedMethods);
        }
        if (headerVisible) {
            items.add(new PaymentMethodListWrapper(T.paymentsSettingsPaymentMethods.personalPaymentsTitle, null,
                    PaymentMethodListWrapper.ElementType.HEADER));
        }
        if (methods != null) {
            for (PaymentMethod method : methods) {
                if (method == PaymentMethod.CHASE && !chaseEnabled && !marked.contains(method)) {
                    continue;
                }
                items.add(new PaymentMethodListWrapper(method.getName(), method, PaymentMethodListWrapper.ElementType.PAYMENT_METHOD));
            }
        }
        if (selectionListener != null && editable && (attachIconEnabled || methods == null || methods.isEmpty())) {
            items.add(new PaymentMethodListWrapper(T.paymentsSettingsPaymentMethods.addPayment, null, PaymentMethodListWrapper.ElementType.ADD));
        }
        notifyDataSetChanged();
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    /** While disabled, a tapped method is not checked by the adapter itself; the listener is still told. */
    public void setSelectionEnabled(boolean selectionEnabled) {
        this.selectionEnabled = selectionEnabled;
    }

    public void setSelectedPaymentMethod(PaymentMethod paymentMethod) {
        this.selectedPaymentMethod = paymentMethod;
    }

    /** Whether the add row is offered although methods are already linked. */
    public void setAttachIconEnabled(boolean attachIconEnabled) {
        this.attachIconEnabled = attachIconEnabled;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType().ordinal();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mp_payment_method_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final PaymentMethodListWrapper item = items.get(position);
        holder.name.setText(item.getTitle());
        final PaymentMethod method = item.getPaymentMethod();
        if (method != null) {
            holder.icon.setVisibility(View.VISIBLE);
            holder.icon.setImageResource(method.getIconResId());
            PaymentMethod checked = selectedPaymentMethod != null ? selectedPaymentMethod : (showDefault ? defaultPaymentMethod : null);
            boolean isChecked = method == checked || marked.contains(method);
            holder.check.setVisibility(isChecked ? View.VISIBLE : View.INVISIBLE);
        } else {
            holder.icon.setVisibility(View.GONE);
            holder.check.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClicked(item);
            }
        });
    }

    private void onItemClicked(PaymentMethodListWrapper item) {
        switch (item.getType()) {
            case ADD:
                if (selectionListener != null) {
                    selectionListener.addPaymentMethod();
                }
                break;
            case PAYMENT_METHOD:
                if (selectable && selectionEnabled) {
                    selectedPaymentMethod = item.getPaymentMethod();
                    notifyDataSetChanged();
                }
                if (listener != null) {
                    listener.onPaymentMethodSelected(item.getPaymentMethod());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static final class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final MGTextView name;
        final ImageView check;

        ViewHolder(View view) {
            super(view);
            icon = (ImageView) view.findViewById(R.id.mp_payment_method_icon);
            name = (MGTextView) view.findViewById(R.id.mp_payment_method_name);
            check = (ImageView) view.findViewById(R.id.mp_payment_method_check);
        }
    }
}
