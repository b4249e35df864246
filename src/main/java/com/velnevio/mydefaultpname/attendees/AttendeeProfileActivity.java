/*
 * Shows the signed-in account's directory profile read-only and lets the user switch to editing.
 * While editing, the user can pick or remove a photo and choose a country, with a state or
 * province spinner for the US and Canada. The changes are then saved to the account locally and a
 * sync record is queued. loadProfile fills the fields from the account and from the user's own
 * AppUser row. submit and finishShare both go through saveAndSync, which writes the account and
 * starts a sync with the edited fields joined by "@@@".
 */
package com.velnevio.mydefaultpname.attendees;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import com.velnevio.apic2016.R;
import com.velnevio.mydefaultpname.BaseActivity;
import com.velnevio.mydefaultpname.account.AccountDetails;
import com.velnevio.mydefaultpname.account.AccountDetailsDao;
import com.velnevio.mydefaultpname.appusers.AppUser;
import com.velnevio.mydefaultpname.appusers.AppUserDao;
import com.velnevio.mydefaultpname.navigation.Navigator;
import com.velnevio.mydefaultpname.sync.SyncData;
import com.velnevio.mydefaultpname.sync.SyncDataDao;
import com.velnevio.mydefaultpname.utils.PhotoBannerSaver;
import com.velnevio.mydefaultpname.utils.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import butterknife.ButterKnife;

/**
 * The user's own profile as shown to the other attendees: name, position, organisation, location,
 * phones, e-mail and photo, and whether the profile is shared at all.
 */
public class AttendeeProfileActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Request code for the gallery pick; onActivityResult tells it apart from request code 5,
	 * whose image uri comes from PhotoBannerSaver.
	 */
	private static final int GALLERY_REQUEST = 6;

	/**
	 * These are package-private so the view binder can assign them; ButterKnife.bind in onCreate
	 * fills them.
	 */
	EditText country_et;
	EditText state_et;
	View stateHider;

	/**
	 * Filled in onCreate with US English country names, sorted, with a prompt at position 0.
	 */
	List<String> countryNames = new ArrayList<String>();
	/**
	 * Position 0 of this list and of the province list is a prompt, not a real choice.
	 */
	List<String> usStates = Arrays.asList("Select a state", "Alabama", "Alaska", "Arizona", "Arkansas", "California",
			"Colorado", "Connecticut", "Delaware", "District of Columbia", "Florida", "Georgia", "Hawaii", "Idaho",
			"Illinois", "Indiana", "Iowa", "Kansas", "Kentucky", "Louisiana", "Maine", "Maryland", "Massachusetts",
			"Michigan", "Minnesota", "Mississippi", "Missouri", "Montana", "Nebraska", "Nevada", "New Hampshire",
			"New Jersey", "New Mexico", "New York", "North Carolina", "North Dakota", "Ohio", "Oklahoma", "Oregon",
			"Pennsylvania", "Rhode Island", "South Carolina", "South Dakota", "Tennessee", "Texas", "Utah", "Vermont",
			"Virginia", "Washington", "West Virginia", "Wisconsin", "Wyoming");
	List<String> canadaProvinces = Arrays.asList("Select a province", "Alberta", "British Columbia", "Manitoba",
			"New Brunswick", "Newfoundland and Labrador", "Northwest Territories", "Nova Scotia", "Nunavut", "Ontario",
			"Prince Edward Island", "Quebec", "Saskatchewan", "Yukon");
	/**
	 * Built the same way as the entries of countryNames, so they compare equal to the spinner's US
	 * and Canada items.
	 */
	String unitedStatesName = new Locale("", "US").getDisplayCountry(Locale.US);
	String canadaName = new Locale("", "CA").getDisplayCountry(Locale.US);

	private EditText firstNameField;
	private EditText lastNameField;
	private EditText positionField;
	private EditText orgField;
	private EditText cityField;
	private EditText cellField;
	private EditText officeField;
	private EditText emailField;
	private ImageView photoView;
	private Spinner countrySpinner;
	private Spinner stateSpinner;
	private Spinner provinceSpinner;

	/** The new photo's uri, "1" when the photo is to be removed, or null when unchanged. */
	private String photoPath = null;
	/**
	 * Photo URL from the user's directory entry, shown while photoPath is null.
	 */
	private String currentPhotoUrl = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.attendee_profile);
		// This must run before loadProfile, which writes into state_et and country_et.
		ButterKnife.bind(this);

		firstNameField = (EditText) findViewById(R.id.first_name_et);
		lastNameField = (EditText) findViewById(R.id.last_name_et);
		positionField = (EditText) findViewById(R.id.position_et);
		orgField = (EditText) findViewById(R.id.org_et);
		cityField = (EditText) findViewById(R.id.city_et);
		cellField = (EditText) findViewById(R.id.cell_et);
		officeField = (EditText) findViewById(R.id.office_et);
		emailField = (EditText) findViewById(R.id.email_et);
		photoView = (ImageView) findViewById(R.id.profile_photo);
		countrySpinner = (Spinner) findViewById(R.id.country_spinner);
		stateSpinner = (Spinner) findViewById(R.id.state_spinner);
		provinceSpinner = (Spinner) findViewById(R.id.province_spinner);

		// Each ISO country code becomes its English display name. Sorting happens before the
		// prompt is inserted so the prompt stays first.
		for (String code : Locale.getISOCountries()) {
			countryNames.add(new Locale("", code).getDisplayCountry(Locale.US));
		}
		Collections.sort(countryNames);
		countryNames.add(0, "Select a country");

		countrySpinner.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, countryNames));
		stateSpinner.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, usStates));
		provinceSpinner.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, canadaProvinces));
		countrySpinner.setOnItemSelectedListener(new AttendeeCountrySelectListener(this));
		stateSpinner.setOnItemSelectedListener(new AttendeeStateSelectListener(this));
		provinceSpinner.setOnItemSelectedListener(new AttendeeStateListSelectListener(this));

		photoView.setOnClickListener(this);
		findViewById(R.id.edit).setOnClickListener(new AttendeeEditEnableListener(this));
		findViewById(R.id.done).setOnClickListener(new AttendeeEditDisableListener(this));
		findViewById(R.id.cancel).setOnClickListener(new AttendeeCancelClickListener(this));
		findViewById(R.id.send_info).setOnClickListener(new AttendeeSendInfoClickListener(this));

		loadProfile();
		// setEditable(false) leaves every field disabled until editing is switched on.
		setEditable(false);
	}

	/**
	 * Fills the fields from the account and from the user's own entry in the app user directory.
	 */
	private void loadProfile() {
		AccountDetails account = getAccountDetails();
		firstNameField.setText(account.getAccountFirstName());
		lastNameField.setText(account.getAccountLastName());
		emailField.setText(account.getAccountEmail());

		AppUserDao appUserDao = new AppUserDao(this, getConference());
		// The account id is looked up as the app user id. When the result is null, the
		// organisation, city, state, country and photo URL keep their previous values.
		AppUser me = appUserDao.getById(account.getAccountID());
		// Closed at once, since only this one row is needed.
		appUserDao.close();
		if (me != null) {
			orgField.setText(me.getOrganization());
			cityField.setText(me.getCity());
			state_et.setText(me.getState());
			country_et.setText(me.getCountry());
			currentPhotoUrl = me.getPhoto();
		}
		// Clears any unsaved photo choice, so a cancel also discards a picked or removed photo.
		photoPath = null;
		refreshPhoto();
	}

	/**
	 * Toggles every input and swaps the edit button for the done, submit and cancel buttons.
	 */
	void setEditable(boolean editable) {
		for (View field : new View[] {firstNameField, lastNameField, positionField, orgField, cityField, cellField,
				officeField, emailField, photoView, countrySpinner, stateSpinner, provinceSpinner}) {
			field.setEnabled(editable);
		}
		findViewById(R.id.edit).setVisibility(editable ? View.GONE : View.VISIBLE);
		findViewById(R.id.done).setVisibility(editable ? View.VISIBLE : View.GONE);
		findViewById(R.id.submit).setVisibility(editable ? View.VISIBLE : View.GONE);
		findViewById(R.id.cancel).setVisibility(editable ? View.VISIBLE : View.GONE);
	}

	/**
	 * Shows only the US state spinner, hiding the placeholder and the province spinner.
	 */
	void showUsStates() {
		stateHider.setVisibility(View.GONE);
		stateSpinner.setVisibility(View.VISIBLE);
		provinceSpinner.setVisibility(View.GONE);
	}

	/**
	 * Same as showUsStates, but with the province spinner.
	 */
	void showCanadaStates() {
		stateHider.setVisibility(View.GONE);
		stateSpinner.setVisibility(View.GONE);
		provinceSpinner.setVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(View v) {
		// photoPath wins when set: "1" means no photo and any other value means a new one;
		// otherwise the current URL decides. With a stored URL and no change there are three
		// choices; after Remove Photo there are two.
		boolean hasPhoto = photoPath != null ? !"1".equals(photoPath) : StringUtils.hasText(currentPhotoUrl);
		String[] choices = hasPhoto ? new String[] {"Remove Photo", "Take Photo", "Choose from Gallery"}
				: new String[] {"Take Photo", "Choose from Gallery"};
		// Take Photo and Choose from Gallery sit one position apart in the two lists, so the
		// listener also gets hasPhoto.
		new AlertDialog.Builder(this).setItems(choices, new AttendeePhotoDialogListener(this, hasPhoto)).show();
	}

	void removePhoto() {
		// Only marks the removal: the view changes when refreshPhoto runs, and saveAndSync posts
		// the "1".
		photoPath = "1";
	}

	void refreshPhoto() {
		// A pending choice outranks the stored URL; with neither, the image is cleared.
		if ("1".equals(photoPath)) {
			photoView.setImageDrawable(null);
		} else if (photoPath != null) {
			imageLoader.displayImage(photoView, photoPath);
		} else if (StringUtils.hasText(currentPhotoUrl)) {
			imageLoader.displayImage(photoView, currentPhotoUrl);
		} else {
			photoView.setImageDrawable(null);
		}
	}

	void pickPhotoFromGallery() {
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setType("image/*");
		startActivityForResult(intent, GALLERY_REQUEST);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick leaves photoPath as it was.
		if (resultCode == RESULT_OK) {
			// Request 5 takes the uri from PhotoBannerSaver's static field rather than from the
			// result intent.
			if (requestCode == 5 && PhotoBannerSaver.photoUri != null) {
				photoPath = PhotoBannerSaver.photoUri.toString();
				refreshPhoto();
			} else if (requestCode == GALLERY_REQUEST && data != null && data.getData() != null) {
				photoPath = data.getData().toString();
				refreshPhoto();
			}
		}
	}

	/**
	 * Saves the edited profile and sends it to the server.
	 */
	void submit(View view) {
		String first = firstNameField.getText().toString();
		String last = lastNameField.getText().toString();
		// Nothing is saved without both names, and the screen stays in edit mode.
		if (!StringUtils.hasText(first) || !StringUtils.hasText(last)) {
			Toast.makeText(this, "First and last name are required.", Toast.LENGTH_LONG).show();
			return;
		}
		// The account object is changed in memory here and written to the database by saveAndSync.
		getAccountDetails().setAccountFirstName(first);
		getAccountDetails().setAccountLastName(last);
		getAccountDetails().setAccountEmail(emailField.getText().toString());
		saveAndSync();
		setEditable(false);
	}

	void cancel(View view) {
		// Reloads from the account and the directory row, dropping unsaved edits and any photo
		// choice.
		loadProfile();
		setEditable(false);
	}

	/**
	 * Shares the profile, or asks first when it is shared already and the user wants to stop sharing.
	 */
	void sendInfo(View view) {
		// If the profile is already shared, a dialog asks first and its yes button's listener
		// takes over. If it is not shared, the flag becomes "1" at once.
		if (StringUtils.isYes(getAccountDetails().getAccountShareFlag())) {
			AlertDialog dialog = new AlertDialog.Builder(this).create();
			dialog.setMessage("Stop sharing your profile with other attendees?");
			dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.yes), new AttendeeShareDialogListener(this));
			dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.no), new AttendeeDismissDialogListener(this));
			dialog.show();
		} else {
			getAccountDetails().setAccountShareFlag("1");
			finishShare();
		}
	}

	/**
	 * Sends the new share setting.
	 */
	void finishShare() {
		saveAndSync();
		// The message is chosen from the flag after saving, so it reflects whatever the dialog
		// listener or sendInfo set.
		Toast.makeText(this, StringUtils.isYes(getAccountDetails().getAccountShareFlag())
				? "Your profile is shared." : "Your profile is no longer shared.", Toast.LENGTH_LONG).show();
	}

	private void saveAndSync() {
		AccountDetails account = getAccountDetails();
		AccountDetailsDao accountDao = new AccountDetailsDao(this);
		// Saved locally before the sync record is built from the same account object.
		accountDao.update2(account);
		accountDao.close();

		// Fourteen fields go in a fixed order, plus the photo path as a fifteenth only when the
		// photo was changed or removed. Position, cell and office come only from what is on the
		// screen.
		List<String> post = new ArrayList<String>();
		post.add(account.getAccountID());
		post.add(account.getAccountEventID());
		post.add(account.getAccountClientID());
		post.add(account.getAccountFirstName());
		post.add(account.getAccountLastName());
		post.add(positionField.getText().toString());
		post.add(orgField.getText().toString());
		post.add(cityField.getText().toString());
		post.add(state_et.getText().toString());
		post.add(country_et.getText().toString());
		post.add(cellField.getText().toString());
		post.add(officeField.getText().toString());
		post.add(account.getAccountEmail());
		post.add(account.getAccountShareFlag());
		if (photoPath != null) {
			post.add(photoPath);
		}

		// Keyed by account id with the account data type, stored, then handed to the sync service.
		SyncData data = new SyncData();
		data.setDataId(account.getAccountID());
		data.setDataType(SyncData.ACCOUNT_DATA_TYPE);
		data.setPostData(TextUtils.join("@@@", post));
		SyncDataDao syncDataDao = new SyncDataDao(this, getConference());
		syncDataDao.addData(data);
		syncDataDao.close();
		Navigator.startSync(this, data);
	}
}
