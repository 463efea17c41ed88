/*
 * Binds the invoice-entry layout into an AddInvoiceFragment with ButterKnife. The constructor
 * finds each required view under a root View, casts it to the declared widget type and stores it
 * in a field of the fragment. Clickable views also get a debounced click listener, and every one
 * of those listeners forwards to the single target.onViewClicked, so the fragment must tell the
 * sources apart from the View it receives. The binding keeps its own references to the clickable
 * views so that unbind can detach their listeners after the fragment's fields have been nulled.
 * The constructor must run first; unbind may then run once, and a second call throws.
 */
package com.mellevel.bipolite.fragment.invoice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mellevel.bipolite.online.R;
import com.mellevel.bipolite.widget.edittext.ScrollEditText;
import com.mellevel.bipolite.widget.recyclerview.MyRecyclerview;
import com.mellevel.bipolite.widget.selfdefinedtextview.DefinedTextView;

/**
 * Implements ButterKnife's Unbinder so the owner can keep the binding and call unbind when its
 * views go away. The binding assigns the fragment's fields directly from the same package, so
 * those fields cannot be private.
 */
public class AddInvoiceFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here as its already-cleared marker.
   */
  private AddInvoiceFragment target;

  /**
   * Each of these holds the same View the constructor gave a click listener. They are kept apart
   * from the fragment's fields because unbind nulls those fields first and must still reach the
   * views to remove the listeners.
   */
  private View toolbarIvCancelView;
  private View toolbarRightTitleView;
  private View invoiceTvTypeView;
  private View invoiceTvCurrencyView;
  private View invoiceTvDateView;
  private View invoiceLlAccessoryView;
  private View invoiceTvClaimTypeView;
  private View invoiceTvExpenseTypeView;
  private View invoiceTvPersonNumView;
  private View invoiceTvDealNumView;
  private View invoiceTvExchangeView;
  private View invoiceDetailTvShowView;
  private View invoiceDetailTvHideView;
  private View invoiceTvRemoveView;
  private View invoiceDetailTvHideTopView;
  private View invoiceDealIvHelpView;

  /**
   * Must run on the main thread because it touches views and sets listeners. A missing id, or a
   * view of the wrong class, makes a Utils call throw IllegalStateException with a message naming
   * the field (and, for clickable views, the method). The constructor then stops partway, leaving
   * the earlier fields already assigned.
   */
  @UiThread
  public AddInvoiceFragment_ViewBinding(final AddInvoiceFragment target, View source) {
    // Stored before any lookup so that unbind later clears exactly this fragment.
    this.target = target;

    // Reused holder that carries each clickable view through lookup, cast, saving and listener
    // setup.
    View view;
    // The toolbar ids come from the imported com.mellevel.bipolite.online.R. Most other ids
    // come from com.mellevel.bipolite.R, so changing the import changes which id these lines
    // resolve.
    view = Utils.findRequiredView(source, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel' and method 'onViewClicked'");
    // castView checks the found view against ImageView. Using findRequiredView and castView as two
    // steps, rather than findRequiredViewAsType, keeps the uncast View for the listener and the
    // saved reference.
    target.toolbarIvCancel = Utils.castView(view, R.id.toolbar_iv_cancel, "field 'toolbarIvCancel'", ImageView.class);
    toolbarIvCancelView = view;
    // DebouncingOnClickListener drops a click that arrives before the re-enable it posts to the
    // main thread has run, so a fast double tap reaches onViewClicked once. Its enabled flag is
    // shared by all such listeners, so a tap on one view also swallows an immediate tap on
    // another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked View is passed through unchanged; onViewClicked has nothing else to tell
        // which of the clickable views fired.
        target.onViewClicked(clickedView);
      }
    });
    // Views without a handler use findRequiredViewAsType, which combines lookup and cast; they get
    // no listener and no saved reference, so unbind only nulls their fields.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // Same pattern as the cancel icon, checked against TextView; a tap on the right title also
    // reaches onViewClicked.
    view = Utils.findRequiredView(source, R.id.toolbar_right_title, "field 'toolbarRightTitle' and method 'onViewClicked'");
    target.toolbarRightTitle = Utils.castView(view, R.id.toolbar_right_title, "field 'toolbarRightTitle'", TextView.class);
    toolbarRightTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The cast is to the support-library android.support.v7.widget.Toolbar, so the layout must
    // declare that class or a subclass at this id.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // From here on, ids are read from com.mellevel.bipolite.R, written out in full to avoid a
    // clash with the imported R.
    target.invoiceTvTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.invoice_tv_title, "field 'invoiceTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.invoice_tv_type, "field 'invoiceTvType' and method 'onViewClicked'");
    // DefinedTextView is a project widget. The cast succeeds only if the layout declares that
    // class or a subclass at invoice_tv_type, and the same holds for the other DefinedTextView
    // pickers below.
    target.invoiceTvType = Utils.castView(view, com.mellevel.bipolite.R.id.invoice_tv_type, "field 'invoiceTvType'", DefinedTextView.class);
    invoiceTvTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The money input is bound as a plain EditText; this binding attaches no listener or watcher
    // to it.
    target.invoiceEtMoney = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.invoice_et_money, "field 'invoiceEtMoney'", EditText.class);
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.invoice_tv_currency, "field 'invoiceTvCurrency' and method 'onViewClicked'");
    target.invoiceTvCurrency = Utils.castView(view, com.mellevel.bipolite.R.id.invoice_tv_currency, "field 'invoiceTvCurrency'", DefinedTextView.class);
    invoiceTvCurrencyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.invoice_tv_date, "field 'invoiceTvDate' and method 'onViewClicked'");
    target.invoiceTvDate = Utils.castView(view, com.mellevel.bipolite.R.id.invoice_tv_date, "field 'invoiceTvDate'", DefinedTextView.class);
    invoiceTvDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The id and field name are used as they stand; only the id decides which view is found.
    target.applyOvertimeIvAccessory = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.apply_overtime_iv_accessory, "field 'applyOvertimeIvAccessory'", ImageView.class);
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.invoice_ll_accessory, "field 'invoiceLlAccessory' and method 'onViewClicked'");
    // The whole LinearLayout row is clickable, so a tap anywhere inside it reaches onViewClicked
    // with the layout itself as the View.
    target.invoiceLlAccessory = Utils.castView(view, com.mellevel.bipolite.R.id.invoice_ll_accessory, "field 'invoiceLlAccessory'", LinearLayout.class);
    invoiceLlAccessoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Unlike its neighbours, this id comes from the imported com.mellevel.bipolite.online.R. It
    // resolves that class's recyclerview id, and this line is the only place that ties the field
    // recycleViewAccessory to it.
    target.recycleViewAccessory = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recycleViewAccessory'", MyRecyclerview.class);
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.invoice_tv_claim_type, "field 'invoiceTvClaimType' and method 'onViewClicked'");
    target.invoiceTvClaimType = Utils.castView(view, com.mellevel.bipolite.R.id.invoice_tv_claim_type, "field 'invoiceTvClaimType'", DefinedTextView.class);
    invoiceTvClaimTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.invoice_tv_expense_type, "field 'invoiceTvExpenseType' and method 'onViewClicked'");
    target.invoiceTvExpenseType = Utils.castView(view, com.mellevel.bipolite.R.id.invoice_tv_expense_type, "field 'invoiceTvExpenseType'", DefinedTextView.class);
    invoiceTvExpenseTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.invoice_tv_person_num, "field 'invoiceTvPersonNum' and method 'onViewClicked'");
    target.invoiceTvPersonNum = Utils.castView(view, com.mellevel.bipolite.R.id.invoice_tv_person_num, "field 'invoiceTvPersonNum'", DefinedTextView.class);
    invoiceTvPersonNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.invoice_tv_deal_num, "field 'invoiceTvDealNum' and method 'onViewClicked'");
    target.invoiceTvDealNum = Utils.castView(view, com.mellevel.bipolite.R.id.invoice_tv_deal_num, "field 'invoiceTvDealNum'", DefinedTextView.class);
    invoiceTvDealNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // ScrollEditText is a project widget; the layout must declare it, or a subclass, at
    // invoice_et_des, or the cast throws.
    target.invoiceEtDes = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.invoice_et_des, "field 'invoiceEtDes'", ScrollEditText.class);
    // invoiceTvExchange is cast to TextView rather than DefinedTextView, so any TextView subclass
    // in the layout passes here.
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.invoice_tv_exchange, "field 'invoiceTvExchange' and method 'onViewClicked'");
    target.invoiceTvExchange = Utils.castView(view, com.mellevel.bipolite.R.id.invoice_tv_exchange, "field 'invoiceTvExchange'", TextView.class);
    invoiceTvExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The exchange input, its row and the claim-money views that follow are only looked up and
    // stored; none of them gets a listener.
    target.invoiceEtExchange = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.invoice_et_exchange, "field 'invoiceEtExchange'", EditText.class);
    target.invoiceLlExchange = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.invoice_ll_exchange, "field 'invoiceLlExchange'", LinearLayout.class);
    target.invoiceTvClaimMoneyDes = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.invoice_tv_claim_money_des, "field 'invoiceTvClaimMoneyDes'", TextView.class);
    target.invoiceTvClaimMoney = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.invoice_tv_claim_money, "field 'invoiceTvClaimMoney'", TextView.class);
    target.invoiceLlClaimMoney = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.invoice_ll_claim_money, "field 'invoiceLlClaimMoney'", LinearLayout.class);
    target.invoiceTvSubtitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.invoice_tv_subtitle, "field 'invoiceTvSubtitle'", TextView.class);
    target.invoiceTvClaimTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.invoice_tv_claim_title, "field 'invoiceTvClaimTitle'", TextView.class);
    // The field is typed ScrollView, so the view at nested_scroll_view must be a ScrollView or a
    // subclass of it.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.nested_scroll_view, "field 'nestedScrollView'", ScrollView.class);
    // The show, hide and hide-top texts all route to the same onViewClicked. Nothing in the
    // binding links them to invoiceDetailLlContent, so any showing or hiding is left to the
    // fragment.
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.invoice_detail_tv_show, "field 'invoiceDetailTvShow' and method 'onViewClicked'");
    target.invoiceDetailTvShow = Utils.castView(view, com.mellevel.bipolite.R.id.invoice_detail_tv_show, "field 'invoiceDetailTvShow'", TextView.class);
    invoiceDetailTvShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.invoice_detail_tv_hide, "field 'invoiceDetailTvHide' and method 'onViewClicked'");
    target.invoiceDetailTvHide = Utils.castView(view, com.mellevel.bipolite.R.id.invoice_detail_tv_hide, "field 'invoiceDetailTvHide'", TextView.class);
    invoiceDetailTvHideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.invoiceDetailLlContent = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.invoice_detail_ll_content, "field 'invoiceDetailLlContent'", LinearLayout.class);
    target.invoiceDetailLl = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.invoice_detail_ll, "field 'invoiceDetailLl'", LinearLayout.class);
    target.claimDetailTvDotCategory = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.claim_detail_tv_dot_category, "field 'claimDetailTvDotCategory'", TextView.class);
    target.claimDetailTvDotExpense = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.claim_detail_tv_dot_expense, "field 'claimDetailTvDotExpense'", TextView.class);
    // The remove text only forwards its click; the binding itself removes nothing.
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.invoice_tv_remove, "field 'invoiceTvRemove' and method 'onViewClicked'");
    target.invoiceTvRemove = Utils.castView(view, com.mellevel.bipolite.R.id.invoice_tv_remove, "field 'invoiceTvRemove'", TextView.class);
    invoiceTvRemoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.invoiceDetailRecyclerview = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.invoice_detail_recyclerview, "field 'invoiceDetailRecyclerview'", MyRecyclerview.class);
    // Bound after the detail recycler view, but lookup order has no effect because each view is
    // found by id under source.
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.invoice_detail_tv_hide_top, "field 'invoiceDetailTvHideTop' and method 'onViewClicked'");
    target.invoiceDetailTvHideTop = Utils.castView(view, com.mellevel.bipolite.R.id.invoice_detail_tv_hide_top, "field 'invoiceDetailTvHideTop'", TextView.class);
    invoiceDetailTvHideTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The dot and title TextViews from here to invoiceTvUp are only looked up and stored; none of
    // them receives a listener.
    target.invoiceTvTypeDot = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.invoice_tv_type_dot, "field 'invoiceTvTypeDot'", TextView.class);
    target.invoiceTvMoneyDot = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.invoice_tv_money_dot, "field 'invoiceTvMoneyDot'", TextView.class);
    target.invoiceTvCurrencyDot = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.invoice_tv_currency_dot, "field 'invoiceTvCurrencyDot'", TextView.class);
    target.invoiceTvExchangeDot = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.invoice_tv_exchange_dot, "field 'invoiceTvExchangeDot'", TextView.class);
    target.invoiceTvDateDot = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.invoice_tv_date_dot, "field 'invoiceTvDateDot'", TextView.class);
    target.invoiceTvAccessoryDot = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.invoice_tv_accessory_dot, "field 'invoiceTvAccessoryDot'", TextView.class);
    target.claimDescribeTvDotExpense = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.claim_describe_tv_dot_expense, "field 'claimDescribeTvDotExpense'", TextView.class);
    target.invoiceTvTypeTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.invoice_tv_type_title, "field 'invoiceTvTypeTitle'", TextView.class);
    target.invoiceTvMoneyTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.invoice_tv_money_title, "field 'invoiceTvMoneyTitle'", TextView.class);
    target.invoiceTvCurrencyTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.invoice_tv_currency_title, "field 'invoiceTvCurrencyTitle'", TextView.class);
    target.invoiceTvExchangeTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.invoice_tv_exchange_title, "field 'invoiceTvExchangeTitle'", TextView.class);
    target.invoiceTvDateTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.invoice_tv_date_title, "field 'invoiceTvDateTitle'", TextView.class);
    target.invoiceTvAccessoryTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.invoice_tv_accessory_title, "field 'invoiceTvAccessoryTitle'", TextView.class);
    target.detailTvCategoryTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.detail_tv_category_title, "field 'detailTvCategoryTitle'", TextView.class);
    target.detailTvExpenseTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.detail_tv_expense_title, "field 'detailTvExpenseTitle'", TextView.class);
    target.detailTvMoneyTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.detail_tv_money_title, "field 'detailTvMoneyTitle'", TextView.class);
    target.detailTvPersonTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.detail_tv_person_title, "field 'detailTvPersonTitle'", TextView.class);
    target.detailTvDealTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.detail_tv_deal_title, "field 'detailTvDealTitle'", TextView.class);
    target.detailTvDesTitle = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.detail_tv_des_title, "field 'detailTvDesTitle'", TextView.class);
    target.invoiceTvUp = Utils.findRequiredViewAsType(source, com.mellevel.bipolite.R.id.invoice_tv_up, "field 'invoiceTvUp'", TextView.class);
    // The id is detail_deal_iv_help while the field and message use invoiceDealIvHelp. Lookup
    // depends only on the id, and the message text appears only if the view is missing or of the
    // wrong type.
    view = Utils.findRequiredView(source, com.mellevel.bipolite.R.id.detail_deal_iv_help, "field 'invoiceDealIvHelp' and method 'onViewClicked'");
    target.invoiceDealIvHelp = Utils.castView(view, com.mellevel.bipolite.R.id.detail_deal_iv_help, "field 'invoiceDealIvHelp'", ImageView.class);
    // As with every clickable view, the uncast View is kept so unbind can clear its listener.
    invoiceDealIvHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the instance field can be cleared before the fragment's fields are
    // reset.
    AddInvoiceFragment target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the remaining steps, so a repeat call is rejected above even if a later step
    // throws.
    this.target = null;

    // Nulling the bound fields drops the fragment's hold on the view tree, so the views can be
    // collected while the fragment itself lives on.
    target.toolbarIvCancel = null;
    target.toolbarTitle = null;
    target.toolbarRightTitle = null;
    target.toolbar = null;
    target.invoiceTvTitle = null;
    target.invoiceTvType = null;
    target.invoiceEtMoney = null;
    target.invoiceTvCurrency = null;
    target.invoiceTvDate = null;
    target.applyOvertimeIvAccessory = null;
    target.invoiceLlAccessory = null;
    target.recycleViewAccessory = null;
    target.invoiceTvClaimType = null;
    target.invoiceTvExpenseType = null;
    target.invoiceTvPersonNum = null;
    target.invoiceTvDealNum = null;
    target.invoiceEtDes = null;
    target.invoiceTvExchange = null;
    target.invoiceEtExchange = null;
    target.invoiceLlExchange = null;
    target.invoiceTvClaimMoneyDes = null;
    target.invoiceTvClaimMoney = null;
    target.invoiceLlClaimMoney = null;
    target.invoiceTvSubtitle = null;
    target.invoiceTvClaimTitle = null;
    target.nestedScrollView = null;
    target.invoiceDetailTvShow = null;
    target.invoiceDetailTvHide = null;
    target.invoiceDetailLlContent = null;
    target.invoiceDetailLl = null;
    target.claimDetailTvDotCategory = null;
    target.claimDetailTvDotExpense = null;
    target.invoiceTvRemove = null;
    target.invoiceDetailRecyclerview = null;
    target.invoiceDetailTvHideTop = null;
    target.invoiceTvTypeDot = null;
    target.invoiceTvMoneyDot = null;
    target.invoiceTvCurrencyDot = null;
    target.invoiceTvExchangeDot = null;
    target.invoiceTvDateDot = null;
    target.invoiceTvAccessoryDot = null;
    target.claimDescribeTvDotExpense = null;
    target.invoiceTvTypeTitle = null;
    target.invoiceTvMoneyTitle = null;
    target.invoiceTvCurrencyTitle = null;
    target.invoiceTvExchangeTitle = null;
    target.invoiceTvDateTitle = null;
    target.invoiceTvAccessoryTitle = null;
    target.detailTvCategoryTitle = null;
    target.detailTvExpenseTitle = null;
    target.detailTvMoneyTitle = null;
    target.detailTvPersonTitle = null;
    target.detailTvDealTitle = null;
    target.detailTvDesTitle = null;
    target.invoiceTvUp = null;
    target.invoiceDealIvHelp = null;

    // Listeners are removed through the binding's saved references because the fragment's fields
    // are already null. Each anonymous listener captures target, so a listener left attached would
    // keep the fragment reachable from its view.
    toolbarIvCancelView.setOnClickListener(null);
    toolbarIvCancelView = null;
    toolbarRightTitleView.setOnClickListener(null);
    toolbarRightTitleView = null;
    invoiceTvTypeView.setOnClickListener(null);
    invoiceTvTypeView = null;
    invoiceTvCurrencyView.setOnClickListener(null);
    invoiceTvCurrencyView = null;
    invoiceTvDateView.setOnClickListener(null);
    invoiceTvDateView = null;
    invoiceLlAccessoryView.setOnClickListener(null);
    invoiceLlAccessoryView = null;
    invoiceTvClaimTypeView.setOnClickListener(null);
    invoiceTvClaimTypeView = null;
    invoiceTvExpenseTypeView.setOnClickListener(null);
    invoiceTvExpenseTypeView = null;
    invoiceTvPersonNumView.setOnClickListener(null);
    invoiceTvPersonNumView = null;
    invoiceTvDealNumView.setOnClickListener(null);
    invoiceTvDealNumView = null;
    invoiceTvExchangeView.setOnClickListener(null);
    invoiceTvExchangeView = null;
    invoiceDetailTvShowView.setOnClickListener(null);
    invoiceDetailTvShowView = null;
    invoiceDetailTvHideView.setOnClickListener(null);
    invoiceDetailTvHideView = null;
    invoiceTvRemoveView.setOnClickListener(null);
    invoiceTvRemoveView = null;
    invoiceDetailTvHideTopView.setOnClickListener(null);
    invoiceDetailTvHideTopView = null;
    // With this last removal, no click on any of the saved views can reach onViewClicked after
    // unbind, even if the views stay on screen.
    invoiceDealIvHelpView.setOnClickListener(null);
    invoiceDealIvHelpView = null;
  }
}
