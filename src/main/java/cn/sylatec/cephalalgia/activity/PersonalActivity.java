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
 */
public class PersonalActivity extends BaseActivity {

  UserProfile profile;

  boolean editing = false;

  int departmentIndex;

  EditText nameEdit, phoneEdit, hospitalEdit, jobEdit, emailEdit, addressEdit, zipEdit;

  Spinner departmentSpinner;

  /**
   * Fills the widgets from profile; a department not in the list leaves the spinner as it is.
   */
  final void fillForm() {
    nameEdit.setText(profile.getName());
    phoneEdit.setText(profile.getPhone());
    hospitalEdit.setText(profile.getHospital());
    jobEdit.setText(profile.getJobTitle());
    emailEdit.setText(profile.getEmail());
    addressEdit.setText(profile.getAddress());
    zipEdit.setText(profile.getPostCode());
    int index = Arrays.asList(getResources().getStringArray(R.array.department_array))
        .indexOf(profile.getDepartment());
    if (index >= 0) {
      departmentSpinner.setSelection(index);
    }
  }

  private void setFormEnabled(boolean enabled) {
    nameEdit.setEnabled(enabled);
    phoneEdit.setEnabled(enabled);
    hospitalEdit.setEnabled(enabled);
    departmentSpinner.setEnabled(enabled);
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
    edited.setPhone(phoneEdit.getText().toString());
    edited.setHospital(hospitalEdit.getText().toString());
    edited.setDepartment(String.valueOf(departmentSpinner.getItemAtPosition(departmentIndex)));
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
    phoneEdit = (EditText) findViewById(R.id.personal_phone_edit);
    hospitalEdit = (EditText) findViewById(R.id.personal_hospital_edit);
    departmentSpinner = (Spinner) findViewById(R.id.personal_department_edit);
    jobEdit = (EditText) findViewById(R.id.personal_jobTitle_edit);
    emailEdit = (EditText) findViewById(R.id.personal_email_edit);
    addressEdit = (EditText) findViewById(R.id.personal_address_edit);
    zipEdit = (EditText) findViewById(R.id.personal_postCode_edit);
    departmentSpinner.setOnItemSelectedListener(new PersonalSpinnerListener(this));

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
