package cn.sylatec.cephalalgia.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Spinner;

import cn.sylatec.cephalalgia.R;
import cn.sylatec.cephalalgia.api.RewardApi;
import cn.sylatec.cephalalgia.api.UserProfileApi;
import cn.sylatec.cephalalgia.model.UserProfile;
import cn.sylatec.cephalalgia.task.RedeemGiftTask;
import cn.sylatec.cephalalgia.task.SaveProfileTask;
import cn.sylatec.cephalalgia.task.FetchProfileTask;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import java.util.Arrays;

/**
 * 个人信息页面
 * <p>
 * Shows the profile from the server; the menu item switches to edit mode and then saves. Opened
 * with the extra "id" (a gift id), it shows the cached profile the gift is sent to and redeems
 * the gift, returning {@link PersonalScoreActivity#RESULT_UPDATED} on success.
 * </p>
 * The form keeps the callers' names: idCardEdit holds the phone, nickEdit the hospital and
 * genderSpinner the department.
 */
public class PersonalActivity extends BaseActivity {

  UserProfile profile;

  boolean editing = false;

  int genderIndex;

  EditText nameEdit, idCardEdit, nickEdit, jobEdit, emailEdit, addressEdit, zipEdit;

  Spinner genderSpinner;

  /**
   * Fills the widgets from profile; a department not in the list leaves the spinner as it is.
   */
  final void fillForm() {
    nameEdit.setText(profile.getName());
    idCardEdit.setText(profile.getPhone());
    nickEdit.setText(profile.getHospital());
    jobEdit.setText(profile.getJobTitle());
    emailEdit.setText(profile.getEmail());
    addressEdit.setText(profile.getAddress());
    zipEdit.setText(profile.getPostCode());
    int index = Arrays.asList(getResources().getStringArray(R.array.department_array))
        .indexOf(profile.getDepartment());
    if (index >= 0) {
      genderSpinner.setSelection(index);
    }
  }

  private void setFormEnabled(boolean enabled) {
    nameEdit.setEnabled(enabled);
    idCardEdit.setEnabled(enabled);
    nickEdit.setEnabled(enabled);
    genderSpinner.setEnabled(enabled);
    jobEdit.setEnabled(enabled);
    emailEdit.setEnabled(enabled);
    addressEdit.setEnabled(enabled);
    zipEdit.setEnabled(enabled);
  }

  /**
   * Sends the form; PersonalSaveCallback handles the result.
   */
  private void saveProfile() {
    UserProfile edited = new UserProfile();
    edited.setName(nameEdit.getText().toString());
    edited.setPhone(idCardEdit.getText().toString());
    edited.setHospital(nickEdit.getText().toString());
    edited.setDepartment(String.valueOf(genderSpinner.getItemAtPosition(genderIndex)));
    edited.setJobTitle(jobEdit.getText().toString());
    edited.setEmail(emailEdit.getText().toString());
    edited.setAddress(addressEdit.getText().toString());
    edited.setPostCode(zipEdit.getText().toString());
    new SaveProfileTask(new PersonalSaveCallback(this), new UserProfileApi(context))
        .execute(new UserProfile[] {edited});
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.personal);
    setupActionBar(getString(R.string.title_personal));

    nameEdit = (EditText) findViewById(R.id.personal_name_edit);
    idCardEdit = (EditText) findViewById(R.id.personal_phone_edit);
    nickEdit = (EditText) findViewById(R.id.personal_hospital_edit);
    genderSpinner = (Spinner) findViewById(R.id.personal_department_edit);
    jobEdit = (EditText) findViewById(R.id.personal_jobTitle_edit);
    emailEdit = (EditText) findViewById(R.id.personal_email_edit);
    addressEdit = (EditText) findViewById(R.id.personal_address_edit);
    zipEdit = (EditText) findViewById(R.id.personal_postCode_edit);
    genderSpinner.setOnItemSelectedListener(new PersonalSpinnerListener(this));

    Bundle extras = getIntent().getExtras();
    if (extras != null && extras.containsKey("id")) {
      // The redeem sends the cached profile, which the points screen checked before opening this.
      profile = UserProfile.current;
      fillForm();
      new RedeemGiftTask(new PersonalDeleteCallback(this), new RewardApi(context))
          .execute(new String[] {String.valueOf(extras.getInt("id"))});
    } else {
      new FetchProfileTask(new PersonalInfoCallback(this), new UserProfileApi(context))
          .execute(new String[0]);
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getSupportMenuInflater().inflate(R.menu.personal_menu, menu);
    menu.findItem(R.id.personal_menu_edit)
        .setTitle(editing ? R.string.person_edit_ok : R.string.person_edit);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.personal_menu_edit) {
      // The first press unlocks the form, the second saves it.
      if (editing) {
        saveProfile();
      } else {
        editing = true;
        setFormEnabled(true);
        invalidateOptionsMenu();
      }
    }
    return super.onOptionsItemSelected(item);
  }
}
