/*
 * A profile-editing screen hosted in a framed content view. When it becomes visible, it fills its
 * fields from the cached user info (or loads it first) and then loads the portrait icon. Tapping
 * sex, birthday or address opens chains of single-choice dialogs (year, then month, then day;
 * province, then city) that write into the pending fields, which the title bar's right button
 * submits through modifyUserInfo. A portrait picked from the gallery or camera comes back through
 * onActivityResult, where it is scaled, squared, shown and uploaded at once. Each network call
 * registers its listener with addCallbackReplacing under its own key.
 */
package com.nd.commplatform.more.views;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.nd.commplatform.NdCallbackListener;
import com.nd.commplatform.NdCommplatformSdk;
import com.nd.commplatform.controlcenter.ContentMessage;
import com.nd.commplatform.controlcenter.UtilControlView;
import com.nd.commplatform.entry.NdIcon;
import com.nd.commplatform.entry.NdSex;
import com.nd.commplatform.entry.NdUserInfo;
import com.nd.commplatform.r.R;
import com.nd.commplatform.util.HttpToast;
import com.nd.commplatform.util.ND2UITitleUserInfo;
import com.nd.commplatform.util.ND2UIUtil;
import com.nd.commplatform.util.NDProcessResult;
import com.nd.commplatform.widget.AreaCsv;
import com.nd.commplatform.widget.NdFrameInnerContent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.DecimalFormat;
import java.util.List;

/**
 * 完善资料界面
 * 
 */
public class NDMoreInfoView extends NdFrameInnerContent {

	/**
	 * Portrait widgets: once a portrait is shown, addPortraitText is hidden, editPortraitText and
	 * portraitView become visible, and the layout's background is cleared.
	 */
	private TextView addPortraitText;
	private View portraitLayout;
	protected ImageView portraitView;
	private TextView editPortraitText;

	protected EditText realNameEdit;
	protected EditText nicknameEdit;
	protected TextView sexText;
	protected TextView birthdayText;
	protected TextView addressText;

	/**
	 * Shared by the portrait layout, the sex, birthday and address fields, and the PortraitDialog
	 * buttons; it is created in onContentViewCreated, so it is null before the view exists.
	 */
	protected ClickListener clickListener;

	/**
	 * Bitmap chosen in onActivityResult and read by uploadPortrait; it is cleared only when the
	 * upload succeeds.
	 */
	private Bitmap pendingPortrait;
	/**
	 * When non-null, onActivityResult decodes from this path if the result carried no bitmap and
	 * then deletes the file; request code 2 hands it to the crop activity.
	 */
	private Uri tempImageUri;

	/**
	 * Pending profile values sent by SaveListener; these defaults stand until applyUserInfo
	 * overwrites them with whatever the user info holds, and the dialogs then change them.
	 */
	private NdSex sex = NdSex.Male;
	private String birthYear = "1980";
	private String birthMonth = "1";
	private String birthDay = "1";
	private String provinceCode = "110000";
	private String cityCode = "110000";

	/**
	 * Dispatches first by view identity for the screen's own fields, then by resource id for the
	 * PortraitDialog buttons; both checks run on every click, and a view matching neither does
	 * nothing.
	 */
	private class ClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			if (v == portraitLayout) {
				initView();
			} else if (v == sexText) {
				pickSex(sex);
			} else if (v == birthdayText) {
				pickBirthYear(birthYear);
			} else if (v == addressText) {
				showProvinceDialogForCode(provinceCode);
			}
			
			final int id = v.getId();
            if (id == R.id.nd_local_album_btn) {
                // The launch is posted on this view's queue with a 50 ms delay rather than started
                // inside the click handler.
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        NDMoreInfoView.this.startGalleryPick();
                    }
                }, 50);
            } else if (id == R.id.nd_pz_btn){
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        NDMoreInfoView.this.startCameraCapture();
                    }
                }, 50);
            }
		}
	}

	/**
	 * Snapshots the text fields and pending fields at click time, so later dialog changes do not
	 * alter a request already sent.
	 */
	private class SaveListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			final String realName = realNameEdit.getText().toString();
			final String nickname = nicknameEdit.getText().toString();
			final NdSex sex = NDMoreInfoView.this.sex;
			final String birthYear = NDMoreInfoView.this.birthYear;
			final String birthMonth = NDMoreInfoView.this.birthMonth;
			final String birthDay = NDMoreInfoView.this.birthDay;
			final String provinceCode = NDMoreInfoView.this.provinceCode;
			final String cityCode = NDMoreInfoView.this.cityCode;

			// Nickname is the only required field; an empty one shows a toast and no request is
			// made, while an empty real name is sent as is.
			if (nickname.length() == 0) {
				HttpToast.showToastRes(getContext(),
						R.string.nd_more_info_error_nickname_empty);
			} else {
				final NdUserInfo userInfo = new NdUserInfo();
				userInfo.setNickName(nickname);
				userInfo.setBirthYear(birthYear);
				userInfo.setBirthMonth(birthMonth);
				userInfo.setBirthDay(birthDay);
				userInfo.setSex(sex);
				userInfo.setProvinceCode(provinceCode);
				userInfo.setCityCode(cityCode);
				userInfo.setRealName(realName);
				// On success this sets bit 2 of NDProcessResult.resultFlags (a portrait upload
				// sets bit 1), then copies each non-null submitted value into the cached user
				// info.
				NdCallbackListener<Object> listener = new NdCallbackListener<Object>() {
					@Override
					public void callback(int code, Object info) {
						updateLoadStatus(false);

						if (code == 0) {
							NDProcessResult.resultFlags |= 2;
							HttpToast
									.showToastRes(getContext(),
											R.string.nd_more_info_error_code_8000);

							// The cached object is updated in place, so other screens reading
							// ND2UITitleUserInfo see the new values without reloading; the preview
							// refresh runs only when a cache exists.
							NdUserInfo cache = ND2UITitleUserInfo.getInstance()
									.getUserInfo();
							if (cache != null) {
								if (userInfo.getNickName() != null)
									cache.setNickName(userInfo.getNickName());
								if (userInfo.getBirthYear() != null)
									cache.setBirthYear(userInfo.getBirthYear());
								if (userInfo.getBirthMonth() != null)
									cache.setBirthMonth(userInfo.getBirthMonth());
								if (userInfo.getBirthDay() != null)
									cache.setBirthDay(userInfo.getBirthDay());
								if (userInfo.getSex() != null)
									cache.setSex(userInfo.getSex());
								if (userInfo.getProvinceCode() != null)
									cache.setProvinceCode(userInfo.getProvinceCode());
								if (userInfo.getCityCode() != null)
									cache.setCityCode(userInfo.getCityCode());
								if (userInfo.getRealName() != null)
									cache.setRealName(userInfo.getRealName());
								UtilControlView.showPreview((ContentMessage) null);
							}
						} else {
							HttpToast.showErrorToast(this, getContext(), code);
						}
					}
				};
				// Same order as the other requests: clear the loading state, register the listener
				// under key 4 (replacing any earlier save listener), show loading, then send; the
				// callback clears loading again.
				updateLoadStatus(false);
				addCallbackReplacing(4, listener, true);
				updateLoadStatus(true);
				NdCommplatformSdk.getInstance().modifyUserInfo(userInfo, getContext(),
						listener);
			}
		}
	}

	public NDMoreInfoView(Context context) {
		super(context);
	}

	private void initView() {
		PortraitDialog dialog = new PortraitDialog(getContext());
		dialog.setClickListener(clickListener);
		dialog.show();
	}

	/**
	 * 将图片裁剪为正方形
	 */
	private Bitmap cropCenterSquare(Bitmap b) {
		// Keeps the centred square of the image, sized to the shorter side. Example: 300x200 gives
		// a target of 200, dx = 50 and dy = 0; the canvas shifts left by 50, so source columns 50
		// to 249 fill the new bitmap. A square input is returned unchanged as the same object,
		// which callers test by identity. The new bitmap is RGB_565, so alpha is dropped.
		Bitmap newBitmap = b;

		int w = b.getWidth();
		int h = b.getHeight();
		if (w != h) {
			int targetSize;
			if (w > h) {
				targetSize = h;
			} else {
				targetSize = w;
			}

			int dx = (w - targetSize) / 2;
			int dy = (h - targetSize) / 2;

			// create a new blank bitmap
			Bitmap dest = Bitmap.createBitmap(targetSize, targetSize,
					Bitmap.Config.RGB_565);
			Canvas canvas = new Canvas(dest);
			canvas.translate(-dx, -dy);
			canvas.drawBitmap(b, 0, 0, null);

			newBitmap = dest;
		}

		return newBitmap;
	}

	/**
	 * Requires pendingPortrait to be set. The image is JPEG-encoded at quality 100 into memory and
	 * sent under callback key 3; on success the returned photo URL is stored in the cached user
	 * info.
	 */
	private void uploadPortrait() {
		Bitmap uploadBitmap = pendingPortrait;
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		uploadBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		byte[] data = baos.toByteArray();

		NdCallbackListener<String> listener = new NdCallbackListener<String>() {
			@Override
			public void callback(int code, String photoUrl) {
				updateLoadStatus(false);

				if (code == 0) {
					NDProcessResult.resultFlags |= 1;
					pendingPortrait = null;
					HttpToast.showToastRes(getContext(),
							R.string.nd_more_info_error_code_12000);
					NdUserInfo cache = ND2UITitleUserInfo.getInstance()
							.getUserInfo();
					if (cache != null)
						cache.setPhotoUrl(photoUrl);
				} else {
					HttpToast.showErrorToast(this, getContext(), code);
				}
			}
		};
		updateLoadStatus(false);
		addCallbackReplacing(3, listener, true);
		updateLoadStatus(true);
		NdCommplatformSdk.getInstance().uploadPhoto(data, getContext(),
				listener);
	}

	/**
	 * Opens a content picker for images, with crop extras asking for a 1:1, 120x120 result
	 * returned inline as the "data" extra; request code 3. The context must be an Activity for the
	 * cast below.
	 */
	private void startGalleryPick() {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("noFaceDetection", true); // no face detection
		intent.putExtra("scale", true);
		intent.putExtra("scaleUpIfNeeded", true);
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 120);
		intent.putExtra("outputY", 120);
		intent.putExtra("return-data", true);

		((Activity) getContext()).startActivityForResult(intent, 3);
	}

	/**
	 * Camera capture with request code 1; the crop extra is added only when
	 * ND2UIUtil.getSdkVersion() is 5 or lower, while the other sizing extras are always sent.
	 */
	private void startCameraCapture() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		if (ND2UIUtil.getSdkVersion() <= 5)
			intent.putExtra("crop", "true");
		intent.putExtra("noFaceDetection", true); // no face detection
		intent.putExtra("scale", true);
		intent.putExtra("scaleUpIfNeeded", true);
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 120);
		intent.putExtra("outputY", 120);
		intent.putExtra("return-data", true);

		((Activity) getContext()).startActivityForResult(intent, 1);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled results and results without an intent are ignored before any request code is
		// examined.
		if (resultCode != Activity.RESULT_OK) {
			return;
		}

		if (data == null) {
			return;
		}

		// Codes 1 and 3 share one path that turns the result into a portrait; code 2 instead
		// launches a crop of tempImageUri, whose result returns as code 1.
		switch (requestCode) {
		case 1:// capture photo
		case 3:// crop from image gallery
		{
			// The inline "data" bitmap is preferred; only when the intent has no extras at all is
			// its data URI's path decoded as a file.
			final Bundle extras = data.getExtras();
			Bitmap bitmap = null;
			if (extras != null) {
				bitmap = extras.getParcelable("data");
			} else {
				Uri localTempImageUri = data.getData();
				if (localTempImageUri != null)
					bitmap = BitmapFactory.decodeFile(localTempImageUri
							.getPath());
			}

			// If tempImageUri is set, its file fills in a missing bitmap and is deleted either
			// way, so it is used at most once.
			if (tempImageUri != null) {
				if (bitmap == null)
					bitmap = BitmapFactory.decodeFile(tempImageUri.getPath());
				File file = new File(tempImageUri.getPath());
				if (file.exists())
					file.delete();
			}

			if (bitmap != null) {
				// Only images wider or taller than 200 are resized, so that the shorter side
				// becomes 200 with the aspect ratio kept, and are then squared. Example: 800x600
				// becomes h = 200, w = 200*800/600 = 266, and is cropped to 200x200 with dx = 33.
				// A 150x120 image skips this step and stays non-square.
				if (bitmap.getWidth() > 200 || bitmap.getHeight() > 200) {
					int w, h;
					if (bitmap.getWidth() > bitmap.getHeight()) {
						h = 200;
						w = (h * bitmap.getWidth()) / bitmap.getHeight();
					} else {
						w = 200;
						h = (w * bitmap.getHeight()) / bitmap.getWidth();
					}
					Bitmap scaledBitmap = Bitmap
							.createScaledBitmap(bitmap, w, h, false);
					Bitmap croppedBitmap = cropCenterSquare(scaledBitmap);
					// The intermediate is recycled only if cropping made a new bitmap; when the
					// scaled image was already square, the crop returned that same object, which
					// is about to be displayed.
					if (croppedBitmap != scaledBitmap) {
						scaledBitmap.recycle();
					}
					
					bitmap = croppedBitmap;
				}

				portraitView.setImageBitmap(bitmap);

				portraitLayout.setBackgroundDrawable(null);
				addPortraitText.setVisibility(View.GONE);
				portraitView.setVisibility(View.VISIBLE);
				editPortraitText.setVisibility(View.VISIBLE);

				// The upload starts immediately, separate from the Save button, which sends only
				// the text and pending fields.
				pendingPortrait = bitmap;
				uploadPortrait();
			}
		}
			break;

		case 2:// crop photo
		{
			Intent photoPickerIntent = new Intent("com.android.camera.action.CROP");
			photoPickerIntent.setData(tempImageUri);
			photoPickerIntent.putExtra("aspectX", 1);
			photoPickerIntent.putExtra("aspectY", 1);
			photoPickerIntent.putExtra("outputX", 120);
			photoPickerIntent.putExtra("outputY", 120);
			photoPickerIntent.putExtra("noFaceDetection", true);
			photoPickerIntent.putExtra("scale", true);
			photoPickerIntent.putExtra("scaleUpIfNeeded", true);
			photoPickerIntent.putExtra("return-data", true);
			
			((Activity) getContext()).startActivityForResult(photoPickerIntent, 1);
		}
			break;
		}
	}

	/**
	 * Male and Female map to their strings; any other value, including null and NdSex.NULL, yields
	 * an empty string.
	 */
	private String sexToText(NdSex sex) {
		int stringId = -1;
		if (sex == NdSex.Male)
			stringId = R.string.nd_more_info_sex_male;
		else if (sex == NdSex.Female)
			stringId = R.string.nd_more_info_sex_female;

		return stringId < 0 ? "" : getContext().getString(stringId);
	}

	/**
	 * Overwrites all six pending fields from userInfo and fills the widgets from them.
	 */
	private void applyUserInfo(NdUserInfo userInfo) {
		AreaCsv areaCsv = AreaCsv.getInstance(getContext());
		
		sex = userInfo.getSex();
		birthYear = userInfo.getBirthYear();
		birthMonth = userInfo.getBirthMonth();
		birthDay = userInfo.getBirthDay();
		provinceCode = userInfo.getProvinceCode();
		cityCode = userInfo.getCityCode();

		realNameEdit.setText(userInfo.getRealName());
		nicknameEdit.setText(userInfo.getNickName());
		sexText.setText(sexToText(sex));

		// The birthday is shown only if year, month and day are all non-empty and not "0";
		// single-digit month and day get a leading zero, so year Y, month "3", day "7" shows
		// "Y-03-07". Otherwise the label keeps its previous text.
		if (birthYear.length() != 0 && birthMonth.length() != 0
				&& birthDay.length() != 0 && !birthYear.equalsIgnoreCase("0")
				&& !birthMonth.equalsIgnoreCase("0")
				&& !birthDay.equalsIgnoreCase("0")) {
			birthdayText.setText(birthYear + "-"
					+ (birthMonth.length() < 2 ? "0" : "") + birthMonth + "-"
					+ (birthDay.length() < 2 ? "0" : "") + birthDay);
		}
		
		// Province and city names are joined without a separator.
		addressText.setText(areaCsv.getName(provinceCode) + areaCsv.getName(cityCode));
	}

	/**
	 * Opens nothing when sex is null; otherwise it preselects the current choice by its display
	 * text.
	 */
	private void pickSex(NdSex sex) {
		if (sex != null) {
			showSexDialog(sexToText(sex));
		}
	}

	private void showSexDialog(String selText) {
		// get the array from strings.xml
		final String[] array = { getContext().getString(R.string.nd_more_info_sex_male),
				getContext().getString(R.string.nd_more_info_sex_female),
				getContext().getString(R.string.nd_more_info_sex_secret) };

		// find the current index from the current sex
		int sel = -1;
		for (int j = 0; j < 3; j++) {
			if (selText.equalsIgnoreCase(array[j].toString()))
				sel = j;
		}
		if (sel < 0)
			sel = 2;

		final AlertDialog dlg = new AlertDialog.Builder(getContext())
				.setSingleChoiceItems(array, sel,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {
								dialog.cancel();
								// Choosing the third entry leaves sex as NdSex.NULL and clears the
								// label, which sexToText would also render as empty.
								sex = NdSex.NULL;
								if (whichButton == 0) {
									sex = NdSex.Male;
								} else if (whichButton == 1) {
									sex = NdSex.Female;
								}

								if (whichButton <= 1) {
									sexText.setText(array[whichButton]);
								} else {
									sexText.setText("");
								}
							}
						})
				.setNegativeButton(R.string.nd_more_info_portrait_cancel,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {
								/* User clicked Cancel */
								dialog.cancel();
							}
						}).show();
		dlg.setCanceledOnTouchOutside(false);
	}
	
	/**
	 * Opens nothing when the year is null; otherwise the year list preselects the matching entry,
	 * or none.
	 */
	private void pickBirthYear(String selText) {
		if (selText != null) {
			showYearDialog(selText);
		}
	}
	
	private void showYearDialog(String selText) {
		// Years run newest first from the current year down to 1900, so a current year Y gives Y -
		// 1899 entries with Y at index 0. A clock earlier than 1900 is clamped to one entry.
		final int startYear = 1900;
		int currentYear = ND2UIUtil.getYear();
		if (currentYear < startYear)
			currentYear = startYear;
		final int count = currentYear - startYear + 1;

		// fill the array with available years
		final String[] array = new String[count];
		int sel = -1;
		for (int j = 0; j < count; j++) {
			array[j] = String.valueOf(currentYear - j);
			if (selText.equalsIgnoreCase(array[j].toString()))
				sel = j;
		}

		// show a dialog to pick year
		AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
		builder.setTitle(R.string.nd_year);
		final AlertDialog dlg = builder.setSingleChoiceItems(array, sel,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						dialog.cancel();
						// The chosen year is only carried forward; nothing is stored until a day
						// is picked, and the month dialog opens with no preselection.
						showMonthDialog(array[whichButton], "");
					}
				})
				.setNegativeButton(R.string.nd_more_info_portrait_cancel,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {
								/* User clicked Cancel */
								dialog.cancel();
							}
						}).show();
		dlg.setCanceledOnTouchOutside(false);
	}

	/**
	 * Converts the stored province code to its name, which is what the province list is matched
	 * against.
	 */
	private void showProvinceDialogForCode(String provinceCode) {
		if (provinceCode != null) {
			showProvinceDialog(AreaCsv.getInstance(getContext()).getName(provinceCode));
		}
	}
	
	private void showProvinceDialog(String selText) {
		final AreaCsv areaCsv = AreaCsv.getInstance(getContext());
		final List<String> provinces = areaCsv.getProvinces();

		// find the current index from the current province
		int sel = -1;
		// Names are compared case-insensitively; if none matches, sel stays -1 and no radio button
		// is checked.
		for (int j = 0; j < provinces.size(); j++) {
			if (selText.equalsIgnoreCase(provinces.get(j)))
				sel = j;
		}

		// show a dialog to pick province
		AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
		final AlertDialog dlg = builder.setSingleChoiceItems(provinces
				.toArray(new CharSequence[provinces.size()]), sel,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						/* User clicked on a radio button do some stuff */
						dialog.cancel();
						// The province's name, not its code, is passed on; the codes are looked up
						// only once a city is settled.
						showRegionDialog(provinces.get(whichButton), "");
					}
				})
				.setNegativeButton(R.string.nd_more_info_portrait_cancel,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {
								/* User clicked Cancel */
								dialog.cancel();
							}
						}).show();
		dlg.setCanceledOnTouchOutside(false);
	}

	/**
	 * A province whose only city entry is blank skips the city dialog and stores both codes at
	 * once; the address text then equals the province name plus a blank.
	 */
	private void showRegionDialog(final String province, String selText) {
		final AreaCsv areaCsv = AreaCsv.getInstance(getContext());
		final List<String> regions = areaCsv.getCities(province);

		if (regions.size() == 1
				&& regions.get(0).trim().length() == 0) {
			this.provinceCode = areaCsv.getCode(province);
			this.cityCode = areaCsv.getCode(regions.get(0));
			addressText.setText(province + regions.get(0));
		} else {
			int sel = -1;
			for (int j = 0; j < regions.size(); j++) {
				if (selText.equalsIgnoreCase(regions.get(j)))
					sel = j;
			}

			AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
			final AlertDialog dlg = builder.setSingleChoiceItems(regions
					.toArray(new CharSequence[regions.size()]), sel,
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,
								int whichButton) {
							/* User clicked on a radio button do some stuff */
							AreaCsv areaCsv = AreaCsv
									.getInstance(getContext());
							// Both codes are resolved from display names through AreaCsv at
							// selection time, so cancelling here leaves the earlier address
							// untouched.
							NDMoreInfoView.this.provinceCode = areaCsv
									.getCode(province);
							NDMoreInfoView.this.cityCode = areaCsv.getCode(regions
									.get(whichButton));
							addressText.setText(province
									+ regions.get(whichButton));
							dialog.cancel();
						}
					})
					.setNegativeButton(R.string.nd_more_info_portrait_cancel,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {
									/* User clicked Cancel */
									dialog.cancel();
								}
							}).show();
			dlg.setCanceledOnTouchOutside(false);
		}
	}

	/**
	 * For the current year, only months up to now are offered: count = getMonth() + 1, which
	 * treats getMonth as zero-based (a return of 4 lists 01 to 05). Other years list all 12.
	 */
	public void showMonthDialog(final String year, String selText) {
		int currentYear = ND2UIUtil.getYear();
		int currentMonth = ND2UIUtil.getMonth();

		int count = 12;

		if (String.valueOf(currentYear).equalsIgnoreCase(year)) {
			count = currentMonth + 1;
		}

		final String[] array = new String[count];
		int sel = -1;

		DecimalFormat df = new DecimalFormat("00");

		// Each entry is tested first as plain digits and then zero-padded, so selText of "3" or
		// "03" both select index 2; the array keeps the padded form.
		for (int j = 0; j < count; j++) {
			array[j] = String.valueOf((j + 1));
			if (selText.equalsIgnoreCase(array[j].toString()))
				sel = j;

			array[j] = df.format(j + 1);
			if (selText.equalsIgnoreCase(array[j].toString()))
				sel = j;
		}

		// show a dialog to pick a month
		AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
		builder.setTitle(R.string.nd_month);
		final AlertDialog dlg = builder.setSingleChoiceItems(array, sel,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						/* User clicked on a radio button do some stuff */
						dialog.cancel();
						// The padded month string, such as "03", is passed on and later stored as
						// birthMonth.
						showDayDialog(year, array[whichButton], "");
					}
				})
				.setNegativeButton(R.string.nd_more_info_portrait_cancel,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {
								/* User clicked Cancel */
								dialog.cancel();
							}
						}).show();
		dlg.setCanceledOnTouchOutside(false);
	}

	public void showDayDialog(final String year, final String month,
			String selText) {

		// With an empty year or month, 31 days are offered. Otherwise a year divisible by 100 is
		// leap only if also divisible by 400, and other years are leap when divisible by 4;
		// February ("02", parsed as 2) then gets 28 + 1 days.
		int[] days = { 31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31 };
		int count = 31;

		if (year.length() > 0 && month.length() > 0) {
			int iYear = Integer.parseInt(year);
			int iMonth = Integer.parseInt(month);

			boolean isLeap = false;
			if (iYear % 100 == 0) {
				if (iYear % 400 == 0) {
					isLeap = true;
				}
			} else if (iYear % 4 == 0) {
				isLeap = true;
			}

			count = days[iMonth - 1] + ((isLeap && 2 == iMonth) ? 1 : 0);

			int currentYear = ND2UIUtil.getYear();
			int currentMonth = ND2UIUtil.getMonth();

			// In the current year and month, the list ends at today's day from ND2UIUtil.getDay().
			if (iYear == currentYear && iMonth == currentMonth + 1) {
				count = ND2UIUtil.getDay();
			}
		}

		DecimalFormat df = new DecimalFormat("00");

		final String[] array = new String[count];
		int sel = -1;

		for (int j = 0; j < count; j++) {
			array[j] = String.valueOf((j + 1));
			if (selText.equalsIgnoreCase(array[j].toString()))
				sel = j;

			array[j] = df.format(j + 1);
			if (selText.equalsIgnoreCase(array[j].toString()))
				sel = j;
		}

		// show a dialog to pick a day
		AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
		builder.setTitle(R.string.nd_date);
		final AlertDialog dlg = builder.setSingleChoiceItems(array, sel,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						// This is the only place the dialogs change the birth fields: all three
						// are set together from the chain's year, padded month and padded day, so
						// a cancelled chain changes nothing.
						birthYear = year;
						birthMonth = month;
						birthDay = array[whichButton];

						birthdayText.setText(birthYear + "-" + birthMonth + "-"
								+ birthDay);
						
						dialog.cancel();
					}
				})
				.setNegativeButton(R.string.nd_more_info_portrait_cancel,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int whichButton) {
								/* User clicked Cancel */
								dialog.cancel();
							}
						}).show();
		dlg.setCanceledOnTouchOutside(false);
	}
	
	/**
	 * Requests the portrait under callback key 1. The result code is ignored; the image is shown
	 * only when a non-null bitmap arrives, and otherwise the placeholder stays.
	 */
	private void fetchPortraitIcon() {
		NdCallbackListener<NdIcon> listener = new NdCallbackListener<NdIcon>() {
			@Override
			public void callback(int code, NdIcon icon) {
				updateLoadStatus(false);

				if (icon != null && icon.getBitmap() != null) {
					portraitView.setImageBitmap(icon.getBitmap());

					portraitLayout.setBackgroundDrawable(null);
					addPortraitText.setVisibility(View.GONE);
					portraitView.setVisibility(View.VISIBLE);
					editPortraitText.setVisibility(View.VISIBLE);
				}
			}
		};
		updateLoadStatus(false);
		addCallbackReplacing(1, listener, true);
		updateLoadStatus(true);
		ND2UITitleUserInfo.getInstance().loadPortrait(listener,
				getContext());
	}

	@Override
	protected View createContentView(LayoutInflater inflater) {
		View view = inflater.inflate(R.layout.nd_more_info, null);
		
		return view;
	}

	@Override
	protected void onContentLoad() {
		showTitleBar = true;
		showBackButton = true;
		title = getContext().getString(R.string.nd_more_info_title);
		
		showRightButton = true;
		rightButtonText = getContext().getString(R.string.nd_more_info_button_right);
		rightButtonListener = new SaveListener();
		flagP = false;
		scrollable = true;
	}

	@Override
	protected void onContentViewCreated(View createdView) {
		clickListener = new ClickListener();

		portraitLayout = createdView
				.findViewById(R.id.nd_more_info_portrait_layout);
		portraitLayout.setOnClickListener(clickListener);
		addPortraitText = (TextView) createdView
				.findViewById(R.id.nd_more_info_portrait_add);
		portraitView = (ImageView) createdView
				.findViewById(R.id.nd_more_info_portrait);
		editPortraitText = (TextView) createdView
				.findViewById(R.id.nd_more_info_portrait_edit);
		editPortraitText.setVisibility(View.GONE);

		portraitView = (ImageView) createdView
				.findViewById(R.id.nd_more_info_portrait);
		realNameEdit = (EditText) createdView
				.findViewById(R.id.nd_more_info_real_name);
		nicknameEdit = (EditText) createdView
				.findViewById(R.id.nd_more_info_nickname);
		sexText = (TextView) createdView.findViewById(R.id.nd_more_info_sex);
		sexText.setOnClickListener(clickListener);
		birthdayText = (TextView) createdView.findViewById(R.id.nd_more_info_date);
		birthdayText.setOnClickListener(clickListener);
		addressText = (TextView) createdView.findViewById(R.id.nd_more_info_address);
		addressText.setOnClickListener(clickListener);
	}

	@Override
	protected void onVisibilityChanged(boolean visible, int oldVisibility) {
		if (visible) {
			NdUserInfo userInfo = ND2UITitleUserInfo.getInstance()
					.getUserInfo();
			if (userInfo != null) {
				applyUserInfo(userInfo);
			} else {
				NdCallbackListener<NdUserInfo> listener = new NdCallbackListener<NdUserInfo>() {
					@Override
					public void callback(int code, NdUserInfo info) {
						updateLoadStatus(false);

						if (code == 0) {
							applyUserInfo(info);
						} else {
							HttpToast.showErrorToast(this, getContext(), code);
						}
					}
				};
				updateLoadStatus(false);
				addCallbackReplacing(2, listener, true);
				updateLoadStatus(true);
				ND2UITitleUserInfo.getInstance().loadUserInfo(listener, getContext());
			}

			fetchPortraitIcon();
		}
	}
}
