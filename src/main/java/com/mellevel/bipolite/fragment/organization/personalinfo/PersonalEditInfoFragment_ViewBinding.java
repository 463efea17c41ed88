/*
 * Connects a PersonalEditInfoFragment to its inflated form layout. The constructor looks up each
 * required view by id from source, casts it to the declared widget type and assigns it to the
 * fragment's field. Twelve of those views also get a debounced click listener that forwards to the
 * fragment's one onViewClicked method. The rest are only bound: the text inputs, the tip and title
 * labels, the containers and the two RecyclerViews. unbind may run at most once; it nulls every
 * field it set on the fragment, then detaches the twelve listeners through the references kept in
 * this object.
 */
package com.mellevel.bipolite.fragment.organization.personalinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mellevel.bipolite.R;

public class PersonalEditInfoFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in. unbind sets this to null, which is how a repeated unbind
   * is detected.
   */
  private PersonalEditInfoFragment target;

  /**
   * One reference per clickable view, held apart from the fragment's fields so unbind can still
   * reach these views to clear their listeners after those fields are nulled. Each is assigned
   * once in the constructor, right after its lookup succeeds.
   */
  private View editGenderLlView;
  private View editBornDateLlView;
  private View editMaritalStatusLlView;
  private View tvEditCountryView;
  private View tvEditNativeView;
  private View tvEditEthnicView;
  private View tvEditPoliticalStatusView;
  private View tvEditHealthStatusView;
  private View tvEditHealthDesView;
  private View tvEditMarriedDateView;
  private View tvEditCrimeRecordView;
  private View tvEditCrimeDesView;

  @UiThread
  public PersonalEditInfoFragment_ViewBinding(final PersonalEditInfoFragment target, View source) {
    this.target = target;

    // Reused for each clickable view; it holds the found view just long enough to cast it, keep it
    // and attach a listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field in the quoted
    // description, when the id is absent from source or the view is not the requested class. A
    // mismatched layout is therefore reported during binding rather than as a later null
    // dereference.
    target.tvEditName = Utils.findRequiredViewAsType(source, R.id.tv_edit_name, "field 'tvEditName'", EditText.class);
    target.tvEditUsername = Utils.findRequiredViewAsType(source, R.id.tv_edit_username, "field 'tvEditUsername'", EditText.class);
    // Unlike the inputs around it, the mobile field is requested as a TextView. Because EditText
    // extends TextView, this cast succeeds whichever of the two the layout declares, whereas the
    // EditText lookups need an EditText or a subclass.
    target.tvEditMobile = Utils.findRequiredViewAsType(source, R.id.tv_edit_mobile, "field 'tvEditMobile'", TextView.class);
    target.tvEditEmail = Utils.findRequiredViewAsType(source, R.id.tv_edit_email, "field 'tvEditEmail'", EditText.class);
    target.tvEditGender = Utils.findRequiredViewAsType(source, R.id.tv_edit_gender, "field 'tvEditGender'", TextView.class);
    // Clickable views are fetched untyped first and cast separately, so the plain view can be kept
    // for unbind and given a listener; the field holds the LinearLayout-typed reference to the
    // same object.
    view = Utils.findRequiredView(source, R.id.edit_gender_ll, "field 'editGenderLl' and method 'onViewClicked'");
    target.editGenderLl = Utils.castView(view, R.id.edit_gender_ll, "field 'editGenderLl'", LinearLayout.class);
    editGenderLlView = view;
    // The debouncing listener ignores further clicks until it is re-enabled on the next
    // main-thread pass, so a quick double tap calls onViewClicked once. The clicked view is handed
    // through so the shared handler can tell the twelve sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEditBornDate = Utils.findRequiredViewAsType(source, R.id.tv_edit_born_date, "field 'tvEditBornDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edit_born_date_ll, "field 'editBornDateLl' and method 'onViewClicked'");
    target.editBornDateLl = Utils.castView(view, R.id.edit_born_date_ll, "field 'editBornDateLl'", LinearLayout.class);
    editBornDateLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEditMaritalStatus = Utils.findRequiredViewAsType(source, R.id.tv_edit_marital_status, "field 'tvEditMaritalStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edit_marital_status_ll, "field 'editMaritalStatusLl' and method 'onViewClicked'");
    target.editMaritalStatusLl = Utils.castView(view, R.id.edit_marital_status_ll, "field 'editMaritalStatusLl'", LinearLayout.class);
    editMaritalStatusLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three tip labels are bound without listeners, and nothing in this class changes their
    // text or visibility.
    target.tvEditEmailTip = Utils.findRequiredViewAsType(source, R.id.tv_edit_email_tip, "field 'tvEditEmailTip'", TextView.class);
    target.tvEditGenderTip = Utils.findRequiredViewAsType(source, R.id.tv_edit_gender_tip, "field 'tvEditGenderTip'", TextView.class);
    target.tvEditBornDateTip = Utils.findRequiredViewAsType(source, R.id.tv_edit_born_date_tip, "field 'tvEditBornDateTip'", TextView.class);
    target.tvEditHeight = Utils.findRequiredViewAsType(source, R.id.tv_edit_height, "field 'tvEditHeight'", EditText.class);
    target.tvEditWeight = Utils.findRequiredViewAsType(source, R.id.tv_edit_weight, "field 'tvEditWeight'", EditText.class);
    target.tvEditCurrentAddress = Utils.findRequiredViewAsType(source, R.id.tv_edit_current_address, "field 'tvEditCurrentAddress'", EditText.class);
    // From here on, the clickable controls are TextViews rather than LinearLayout rows like
    // gender, birth date and marital status, but the steps of lookup, cast, keep and listen are
    // the same.
    view = Utils.findRequiredView(source, R.id.tv_edit_country, "field 'tvEditCountry' and method 'onViewClicked'");
    target.tvEditCountry = Utils.castView(view, R.id.tv_edit_country, "field 'tvEditCountry'", TextView.class);
    tvEditCountryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_native, "field 'tvEditNative' and method 'onViewClicked'");
    target.tvEditNative = Utils.castView(view, R.id.tv_edit_native, "field 'tvEditNative'", TextView.class);
    tvEditNativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEditResidence = Utils.findRequiredViewAsType(source, R.id.tv_edit_residence, "field 'tvEditResidence'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_edit_ethnic, "field 'tvEditEthnic' and method 'onViewClicked'");
    target.tvEditEthnic = Utils.castView(view, R.id.tv_edit_ethnic, "field 'tvEditEthnic'", TextView.class);
    tvEditEthnicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_political_status, "field 'tvEditPoliticalStatus' and method 'onViewClicked'");
    target.tvEditPoliticalStatus = Utils.castView(view, R.id.tv_edit_political_status, "field 'tvEditPoliticalStatus'", TextView.class);
    tvEditPoliticalStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This container and the health and crime description containers below are bound as plain
    // LinearLayouts with no listener, unlike the three clickable rows above.
    target.infoLlIsChina = Utils.findRequiredViewAsType(source, R.id.info_ll_is_china, "field 'infoLlIsChina'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_edit_health_status, "field 'tvEditHealthStatus' and method 'onViewClicked'");
    target.tvEditHealthStatus = Utils.castView(view, R.id.tv_edit_health_status, "field 'tvEditHealthStatus'", TextView.class);
    tvEditHealthStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The health description view is clickable in its own right, with its own listener kept
    // separately from the status view before it; the crime description follows the same pattern.
    view = Utils.findRequiredView(source, R.id.tv_edit_health_des, "field 'tvEditHealthDes' and method 'onViewClicked'");
    target.tvEditHealthDes = Utils.castView(view, R.id.tv_edit_health_des, "field 'tvEditHealthDes'", TextView.class);
    tvEditHealthDesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.infoLlHealthDes = Utils.findRequiredViewAsType(source, R.id.info_ll_health_des, "field 'infoLlHealthDes'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_edit_married_date, "field 'tvEditMarriedDate' and method 'onViewClicked'");
    target.tvEditMarriedDate = Utils.castView(view, R.id.tv_edit_married_date, "field 'tvEditMarriedDate'", TextView.class);
    tvEditMarriedDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_crime_record, "field 'tvEditCrimeRecord' and method 'onViewClicked'");
    target.tvEditCrimeRecord = Utils.castView(view, R.id.tv_edit_crime_record, "field 'tvEditCrimeRecord'", TextView.class);
    tvEditCrimeRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_crime_des, "field 'tvEditCrimeDes' and method 'onViewClicked'");
    target.tvEditCrimeDes = Utils.castView(view, R.id.tv_edit_crime_des, "field 'tvEditCrimeDes'", TextView.class);
    tvEditCrimeDesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.infoLlCrimeDes = Utils.findRequiredViewAsType(source, R.id.info_ll_crime_des, "field 'infoLlCrimeDes'", LinearLayout.class);
    // Both lists are only looked up; no adapter or layout manager is set here, and a RecyclerView
    // shows no items until both are attached.
    target.emergencyContactRecyclerview = Utils.findRequiredViewAsType(source, R.id.emergency_contact_recyclerview, "field 'emergencyContactRecyclerview'", RecyclerView.class);
    target.familyContactRecyclerview = Utils.findRequiredViewAsType(source, R.id.family_contact_recyclerview, "field 'familyContactRecyclerview'", RecyclerView.class);
    // The twenty title labels that follow are bound in the same order in which unbind clears them.
    // Adding or removing one needs a matching change in both places, or the fragment keeps a
    // reference to a view from a destroyed layout.
    target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
    target.tvUsernameTitle = Utils.findRequiredViewAsType(source, R.id.tv_username_title, "field 'tvUsernameTitle'", TextView.class);
    target.tvPhoneTitle = Utils.findRequiredViewAsType(source, R.id.tv_phone_title, "field 'tvPhoneTitle'", TextView.class);
    target.tvEmailTitle = Utils.findRequiredViewAsType(source, R.id.tv_email_title, "field 'tvEmailTitle'", TextView.class);
    target.tvGenderTitle = Utils.findRequiredViewAsType(source, R.id.tv_gender_title, "field 'tvGenderTitle'", TextView.class);
    target.tvHeightTitle = Utils.findRequiredViewAsType(source, R.id.tv_height_title, "field 'tvHeightTitle'", TextView.class);
    target.tvWeightTitle = Utils.findRequiredViewAsType(source, R.id.tv_weight_title, "field 'tvWeightTitle'", TextView.class);
    target.tvBornTitle = Utils.findRequiredViewAsType(source, R.id.tv_born_title, "field 'tvBornTitle'", TextView.class);
    target.tvAddressTitle = Utils.findRequiredViewAsType(source, R.id.tv_address_title, "field 'tvAddressTitle'", TextView.class);
    target.tvCountryTitle = Utils.findRequiredViewAsType(source, R.id.tv_country_title, "field 'tvCountryTitle'", TextView.class);
    target.tvNativeTitle = Utils.findRequiredViewAsType(source, R.id.tv_native_title, "field 'tvNativeTitle'", TextView.class);
    target.tvResidenceTitle = Utils.findRequiredViewAsType(source, R.id.tv_residence_title, "field 'tvResidenceTitle'", TextView.class);
    target.tvEthnicTitle = Utils.findRequiredViewAsType(source, R.id.tv_ethnic_title, "field 'tvEthnicTitle'", TextView.class);
    target.tvPoliticalTitle = Utils.findRequiredViewAsType(source, R.id.tv_political_title, "field 'tvPoliticalTitle'", TextView.class);
    target.tvHealthTitle = Utils.findRequiredViewAsType(source, R.id.tv_health_title, "field 'tvHealthTitle'", TextView.class);
    target.tvHealtDesTitle = Utils.findRequiredViewAsType(source, R.id.tv_healt_des_title, "field 'tvHealtDesTitle'", TextView.class);
    target.tvMaritalTitle = Utils.findRequiredViewAsType(source, R.id.tv_marital_title, "field 'tvMaritalTitle'", TextView.class);
    target.tvMarriedDateTitle = Utils.findRequiredViewAsType(source, R.id.tv_married_date_title, "field 'tvMarriedDateTitle'", TextView.class);
    target.tvCrimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_crime_title, "field 'tvCrimeTitle'", TextView.class);
    target.tvCrimeDesTitle = Utils.findRequiredViewAsType(source, R.id.tv_crime_des_title, "field 'tvCrimeDesTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // @CallSuper makes any subclass override call this method, so the fields and listeners are
    // still released.
    PersonalEditInfoFragment target = this.target;
    // Because target is cleared first, a second call throws this descriptive exception instead of
    // a NullPointerException on the first field below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views past the life of its layout; after
    // this, reading any of them in the fragment gives null.
    target.tvEditName = null;
    target.tvEditUsername = null;
    target.tvEditMobile = null;
    target.tvEditEmail = null;
    target.tvEditGender = null;
    target.editGenderLl = null;
    target.tvEditBornDate = null;
    target.editBornDateLl = null;
    target.tvEditMaritalStatus = null;
    target.editMaritalStatusLl = null;
    target.tvEditEmailTip = null;
    target.tvEditGenderTip = null;
    target.tvEditBornDateTip = null;
    target.tvEditHeight = null;
    target.tvEditWeight = null;
    target.tvEditCurrentAddress = null;
    target.tvEditCountry = null;
    target.tvEditNative = null;
    target.tvEditResidence = null;
    target.tvEditEthnic = null;
    target.tvEditPoliticalStatus = null;
    target.infoLlIsChina = null;
    target.tvEditHealthStatus = null;
    target.tvEditHealthDes = null;
    target.infoLlHealthDes = null;
    target.tvEditMarriedDate = null;
    target.tvEditCrimeRecord = null;
    target.tvEditCrimeDes = null;
    target.infoLlCrimeDes = null;
    target.emergencyContactRecyclerview = null;
    target.familyContactRecyclerview = null;
    target.tvNameTitle = null;
    target.tvUsernameTitle = null;
    target.tvPhoneTitle = null;
    target.tvEmailTitle = null;
    target.tvGenderTitle = null;
    target.tvHeightTitle = null;
    target.tvWeightTitle = null;
    target.tvBornTitle = null;
    target.tvAddressTitle = null;
    target.tvCountryTitle = null;
    target.tvNativeTitle = null;
    target.tvResidenceTitle = null;
    target.tvEthnicTitle = null;
    target.tvPoliticalTitle = null;
    target.tvHealthTitle = null;
    target.tvHealtDesTitle = null;
    target.tvMaritalTitle = null;
    target.tvMarriedDateTitle = null;
    target.tvCrimeTitle = null;
    target.tvCrimeDesTitle = null;

    // Removing the listeners also releases the anonymous listener objects, and each of them
    // captured the fragment through the final target parameter.
    editGenderLlView.setOnClickListener(null);
    editGenderLlView = null;
    editBornDateLlView.setOnClickListener(null);
    editBornDateLlView = null;
    editMaritalStatusLlView.setOnClickListener(null);
    editMaritalStatusLlView = null;
    tvEditCountryView.setOnClickListener(null);
    tvEditCountryView = null;
    tvEditNativeView.setOnClickListener(null);
    tvEditNativeView = null;
    tvEditEthnicView.setOnClickListener(null);
    tvEditEthnicView = null;
    tvEditPoliticalStatusView.setOnClickListener(null);
    tvEditPoliticalStatusView = null;
    tvEditHealthStatusView.setOnClickListener(null);
    tvEditHealthStatusView = null;
    tvEditHealthDesView.setOnClickListener(null);
    tvEditHealthDesView = null;
    tvEditMarriedDateView.setOnClickListener(null);
    tvEditMarriedDateView = null;
    tvEditCrimeRecordView.setOnClickListener(null);
    tvEditCrimeRecordView = null;
    // Once the last kept reference is dropped, this binding holds no views and no fragment, so
    // binding again needs a new instance.
    tvEditCrimeDesView.setOnClickListener(null);
    tvEditCrimeDesView = null;
  }
}
