/*
 * Connects the widgets of an inflated layout to the fields of a PersonalShowInfoFragment, and
 * later clears those fields. The constructor takes the fragment and a root view, finds each widget
 * by its resource id under that root, and stores it in the matching fragment field. unbind
 * reverses this by setting each field it filled back to null. The binding keeps the fragment in a
 * single field that unbind empties, so construction must come first and unbind can succeed only
 * once. Both calls are marked for the UI thread.
 */
package com.mellevel.bipolite.fragment.organization.personalinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mellevel.bipolite.R;

/**
 * Implements Butter Knife's Unbinder, whose single unbind method is the only way offered here to
 * clear the references the constructor sets.
 */
public class PersonalShowInfoFragment_ViewBinding implements Unbinder {

  /**
   * The fragment whose fields are filled. It is non-null from construction until the first unbind
   * call and null afterwards, which is how unbind detects a repeated call.
   */
  private PersonalShowInfoFragment target;

  /**
   * source must be the root of an inflated layout that contains every id used below, because each
   * lookup searches only within it.
   */
  @UiThread
  public PersonalShowInfoFragment_ViewBinding(PersonalShowInfoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the view by id under source and casts it to the given class. If
    // the id is absent or the view has the wrong class, it throws an IllegalStateException whose
    // message includes the quoted field description. A layout missing any of these ids therefore
    // fails at bind time, not later as a null field.
    target.infoTvName = Utils.findRequiredViewAsType(source, R.id.info_tv_name, "field 'infoTvName'", TextView.class);
    target.infoTvUsername = Utils.findRequiredViewAsType(source, R.id.info_tv_username, "field 'infoTvUsername'", TextView.class);
    target.infoTvMobile = Utils.findRequiredViewAsType(source, R.id.info_tv_mobile, "field 'infoTvMobile'", TextView.class);
    target.infoTvEmail = Utils.findRequiredViewAsType(source, R.id.info_tv_email, "field 'infoTvEmail'", TextView.class);
    target.infoTvGender = Utils.findRequiredViewAsType(source, R.id.info_tv_gender, "field 'infoTvGender'", TextView.class);
    target.infoTvBornDate = Utils.findRequiredViewAsType(source, R.id.info_tv_born_date, "field 'infoTvBornDate'", TextView.class);
    target.infoTvMaritalStatus = Utils.findRequiredViewAsType(source, R.id.info_tv_marital_status, "field 'infoTvMaritalStatus'", TextView.class);
    target.infoTvHeight = Utils.findRequiredViewAsType(source, R.id.info_tv_height, "field 'infoTvHeight'", TextView.class);
    target.infoTvWeight = Utils.findRequiredViewAsType(source, R.id.info_tv_weight, "field 'infoTvWeight'", TextView.class);
    target.infoTvAddress = Utils.findRequiredViewAsType(source, R.id.info_tv_address, "field 'infoTvAddress'", TextView.class);
    target.infoTvCountry = Utils.findRequiredViewAsType(source, R.id.info_tv_country, "field 'infoTvCountry'", TextView.class);
    target.infoTvProvince = Utils.findRequiredViewAsType(source, R.id.info_tv_province, "field 'infoTvProvince'", TextView.class);
    target.infoTvPermanentResidence = Utils.findRequiredViewAsType(source, R.id.info_tv_permanent_residence, "field 'infoTvPermanentResidence'", TextView.class);
    target.infoTvNation = Utils.findRequiredViewAsType(source, R.id.info_tv_nation, "field 'infoTvNation'", TextView.class);
    target.infoTvPoliticsStatus = Utils.findRequiredViewAsType(source, R.id.info_tv_politics_status, "field 'infoTvPoliticsStatus'", TextView.class);
    target.infoTvHealthStatus = Utils.findRequiredViewAsType(source, R.id.info_tv_health_status, "field 'infoTvHealthStatus'", TextView.class);
    target.infoTvMarriedDate = Utils.findRequiredViewAsType(source, R.id.info_tv_married_date, "field 'infoTvMarriedDate'", TextView.class);
    target.infoTvCrimeRecord = Utils.findRequiredViewAsType(source, R.id.info_tv_crime_record, "field 'infoTvCrimeRecord'", TextView.class);
    target.infoTvCrimeDes = Utils.findRequiredViewAsType(source, R.id.info_tv_crime_des, "field 'infoTvCrimeDes'", TextView.class);
    // Both list fields are bound as RecyclerView. Only the lookup happens here; no adapter or
    // layout manager is attached.
    target.emergencyContactRecyclerview = Utils.findRequiredViewAsType(source, R.id.emergency_contact_recyclerview, "field 'emergencyContactRecyclerview'", RecyclerView.class);
    target.familyContactRecyclerview = Utils.findRequiredViewAsType(source, R.id.family_contact_recyclerview, "field 'familyContactRecyclerview'", RecyclerView.class);
    target.infoTvHealthDes = Utils.findRequiredViewAsType(source, R.id.info_tv_health_des, "field 'infoTvHealthDes'", TextView.class);
    // Containers are bound as LinearLayout. If the layout used another ViewGroup type under these
    // ids, the cast would fail and binding would throw.
    target.infoLlHealthDes = Utils.findRequiredViewAsType(source, R.id.info_ll_health_des, "field 'infoLlHealthDes'", LinearLayout.class);
    // Plain findRequiredView applies no cast, so this field receives a generic View, and any
    // widget type under this id is accepted.
    target.infoViewHealthDes = Utils.findRequiredView(source, R.id.info_view_health_des, "field 'infoViewHealthDes'");
    target.infoLlIsChina = Utils.findRequiredViewAsType(source, R.id.info_ll_is_china, "field 'infoLlIsChina'", LinearLayout.class);
    target.infoLlCrimeDes = Utils.findRequiredViewAsType(source, R.id.info_ll_crime_des, "field 'infoLlCrimeDes'", LinearLayout.class);
    // From here to the end, the bound views are the label TextViews. Each one still needs its id
    // present in the layout.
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

  /**
   * CallSuper requires any subclass that overrides unbind to call this version, so the fields
   * below are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local so that the null check and the clearing below work on one
    // reference after this.target is emptied.
    PersonalShowInfoFragment target = this.target;
    // A second call finds target already null and throws, rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields so the binding drops its hold on the fragment, and any later
    // unbind hits the check above.
    this.target = null;

    // Nulling each view field means these fields no longer keep the widgets reachable once the
    // view hierarchy is gone. Fragment code that reads them after this point gets null.
    target.infoTvName = null;
    target.infoTvUsername = null;
    target.infoTvMobile = null;
    target.infoTvEmail = null;
    target.infoTvGender = null;
    target.infoTvBornDate = null;
    target.infoTvMaritalStatus = null;
    target.infoTvHeight = null;
    target.infoTvWeight = null;
    target.infoTvAddress = null;
    target.infoTvCountry = null;
    target.infoTvProvince = null;
    target.infoTvPermanentResidence = null;
    target.infoTvNation = null;
    target.infoTvPoliticsStatus = null;
    target.infoTvHealthStatus = null;
    target.infoTvMarriedDate = null;
    target.infoTvCrimeRecord = null;
    target.infoTvCrimeDes = null;
    target.emergencyContactRecyclerview = null;
    target.familyContactRecyclerview = null;
    target.infoTvHealthDes = null;
    target.infoLlHealthDes = null;
    target.infoViewHealthDes = null;
    target.infoLlIsChina = null;
    target.infoLlCrimeDes = null;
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
  }
}
