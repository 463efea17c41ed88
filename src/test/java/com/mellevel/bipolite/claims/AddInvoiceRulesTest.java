/*
 * Checks how the hand-entered invoice screen computes and caps the claim amount from served claim
 * data. Before each test, setUp serves SEED through Lane.start. The test opens the screen the way
 * the claim form does, types an amount, picks the expense and then several transaction counts, and
 * reads the claim amount label after each pick.
 */
package com.mellevel.bipolite.claims;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.mellevel.bipolite.R;
import com.mellevel.bipolite.activity.quick_in.invoice.AddInvoiceActivity;
import com.mellevel.bipolite.myapp.MyApp;
import com.mellevel.bipolite.start.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The rules of an invoice entered by hand from the claim form: the claim amount is amount
 * × rate, capped at the expense's upper limit × the number of transactions.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class AddInvoiceRulesTest {

    /**
     * Expense x1 has an upper limit of 100, and the served exchange rate is 1.5 with custom rates
     * off; these two numbers drive every expected amount below.
     */
    private static final String SEED = "{" + Lane.STS
            + "\"dukang-claim/claimEmployee/e1\":{\"id\":\"g1\",\"currency\":\"CNY\"},"
            + "\"dukang-claim/currency/list\":{\"defaultCurrency\":\"CNY\",\"currencyList\":[\"CNY\",\"USD\"]},"
            + "\"dukang-claim/claimCategory/list\":[{\"id\":\"k1\",\"name\":\"CAT-1\"}],"
            + "\"dukang-claim/expense/list\":[{\"id\":\"x1\",\"name\":\"EX-1\",\"upperLimit\":\"100\"}],"
            + "\"dukang-claim/exchangeRate\":{\"exchangeRate\":\"1.5\",\"customExchangeRateSwitch\":false}}";

    @Before
    public void setUp() {
        Lane.start(SEED);
    }

    @Test
    public void claimAmountIsCappedByLimitTimesTransactions() {
        Intent intent = new Intent(MyApp.getApp(), AddInvoiceActivity.class);
        // These extras choose the add-by-hand path from a claim in category k1, the one category
        // the seed lists.
        intent.putExtra("entry", "claim");
        intent.putExtra("type", "add");
        intent.putExtra("categoryId", "k1");
        intent.putExtra("action", "MANUAL");
        Activity screen = Screens.open(intent);
        Screens.idle(1000);
        TextView claimMoney = screen.findViewById(R.id.invoice_tv_claim_money);

        ((EditText) screen.findViewById(R.id.invoice_et_money)).setText("300");
        Lane.click(screen.findViewById(R.id.invoice_tv_expense_type));
        // Index 0 picks EX-1, the only expense, while the transaction count still stands at 1. A
        // capped amount shows the product with no decimals.
        Lane.pick(0);
        // 300 × 1.5 = 450.00 is over 100 × 1.
        assertEquals("CNY 100", claimMoney.getText().toString());

        Lane.click(screen.findViewById(R.id.invoice_tv_deal_num));
        // The count wheel starts at 1, so index 2 means 3 transactions.
        Lane.pick(2);
        // 100 × 3 = 300 is still under 450.00.
        assertEquals("CNY 300", claimMoney.getText().toString());

        Lane.click(screen.findViewById(R.id.invoice_tv_deal_num));
        // Index 4 means 5 transactions, which gives a cap of 100 × 5 = 500.
        Lane.pick(4);
        // Under the cap of 500 the computed amount shows, rounded to cents.
        assertEquals("CNY 450.00", claimMoney.getText().toString());
        // The hint under the amount states the cap in force.
        assertTrue(((TextView) screen.findViewById(R.id.invoice_tv_claim_money_des)).getText().toString().contains("CNY 500"));
    }
}
