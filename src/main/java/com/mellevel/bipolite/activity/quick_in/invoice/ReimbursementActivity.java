package com.mellevel.bipolite.activity.quick_in.invoice;

/**
 * My reimbursements (the "MyReimbursement" tile): the claim record of all my claims.
 */
public class ReimbursementActivity extends ClaimRecordActivity {
}
