// Stand-in for Branch's BranchEvent; the Branch service cannot be had here, so logging an event
// writes it to the Android log instead of sending it.
package io.branch.referral.util;

import android.content.Context;
import android.util.Log;

import io.branch.referral.Branch;

import org.json.JSONException;
import org.json.JSONObject;

/** One analytics event and what is set on it. */
public class BranchEvent {
    private final String name;
    private String alias, description, transactionId;
    private Double revenue;
    private CurrencyType currency;

    public BranchEvent(String name) {
        this.name = name;
    }

    public BranchEvent(BRANCH_STANDARD_EVENT event) {
        this(event.name());
    }

    public BranchEvent setCustomerEventAlias(String alias) {
        this.alias = alias;
        return this;
    }

    public BranchEvent setDescription(String description) {
        this.description = description;
        return this;
    }

    public BranchEvent setTransactionID(String transactionId) {
        this.transactionId = transactionId;
        return this;
    }

    public BranchEvent setRevenue(double revenue) {
        this.revenue = revenue;
        return this;
    }

    public BranchEvent setCurrency(CurrencyType currency) {
        this.currency = currency;
        return this;
    }

    /** The event as JSON; unset values are left out. */
    public JSONObject toJson() {
        JSONObject o = new JSONObject();
        try {
            o.put("name", name).putOpt("customer_event_alias", alias).putOpt("description", description)
                    .putOpt("transaction_id", transactionId).putOpt("revenue", revenue)
                    .putOpt("currency", currency == null ? null : currency.name());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return o;
    }

    /** Writes the event to the log; false (nothing logged) before Branch is set up. */
    public boolean logEvent(Context context) {
        if (Branch.getInstance() == null) {
            return false;
        }
        Log.i("BranchEvent", toJson().toString());
        return true;
    }
}
