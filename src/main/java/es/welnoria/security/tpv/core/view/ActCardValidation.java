/*
 * Collects a card number, expiry date and CVV through a CardForm, which can be pre-filled by
 * either of two camera scanners, and hands the validated values to the TPV manager. onCreate
 * configures the form and reads the manager's private TpvData by reflection to decide whether the
 * scan button shows. It then restyles each field and wires the toolbar. Scanning starts from a
 * chooser dialog that launches card.io or CardScanActivity, and onActivityResult copies what they
 * return into the fields. Submit and save both end in sendResult, while back, the toolbar back
 * button and the setup error dialog all end in onBackPressed, which reports a cancellation.
 */
package es.welnoria.security.tpv.core.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import com.braintreepayments.cardform.view.CardEditText;
import com.braintreepayments.cardform.view.CardForm;
import com.braintreepayments.cardform.view.CvvEditText;
import com.braintreepayments.cardform.view.ExpirationDateEditText;

import es.welnoria.security.R;
import es.welnoria.security.tpv.core.presenter.core.TpvData;
import es.welnoria.security.tpv.core.presenter.core.TpvManagerImpl;

import com.braintreepayments.cardform.OnCardFormSubmitListener;

import androidx.appcompat.app.AlertDialog.Builder;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import io.card.payment.CardIOActivity;
import io.card.payment.CreditCard;

import java.lang.reflect.Field;

import androidx.core.widget.TextViewCompat;

import obf.CardData;
import obf.ErrorReport;
import obf.CardScanActivity;
import obf.InstanceId;

public class ActCardValidation extends AppCompatActivity implements OnCardFormSubmitListener{

	private CardForm cardForm;
	private TpvManagerImpl tpvManager;
	/**
	 * Request codes that tell onActivityResult which of the two scanners is returning.
	 */
	public static final int CARDIO_SCAN_REQUEST_CODE = 3001;
	public static final int MLKIT_SCAN_REQUEST_CODE = 3002;
	/**
	 * Set only by the setup catch block, and passed to the manager on cancel so it knows the
	 * screen never became usable.
	 */
	private boolean errorOccurred;
	private AppCompatButton scanButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		errorOccurred=false;
		tpvManager = InstanceId.getInstance(this).getTpvManagerImpl();

		setTheme(R.style.CardValidationAppTheme);

		setTitle (R.string.card_validation_activity_title);
		setContentView(R.layout.act_card_validation);

		try {
			cardForm = (CardForm) findViewById(R.id.card_form);
			cardForm.cardRequired(true);
			cardForm.expirationRequired(true);
			// The CVV is optional for a ticket digital action; in that case an empty CVV is later
			// sent as "000".
			cardForm.cvvRequired(!tpvManager.isTicketDigitalAction());
			cardForm.actionLabel(getString(R.string.action_label_text));
			cardForm.setOnCardFormSubmitListener(this);
			cardForm.setup(this);
			scanButton = (AppCompatButton) findViewById(R.id.fabCardIOScan);

			// Lectura por reflexión de los datos del TPV
			Field field = tpvManager.getClass().getDeclaredField("mTpvData");
			// getDeclaredField finds only fields declared on the runtime class itself, and
			// setAccessible is needed to read a private field from outside that class; a missing
			// field lands in the catch below.
			field.setAccessible(true);
			TpvData data = (TpvData) field.get(tpvManager);

			// When data is null the scan button keeps whatever visibility the layout gives it.
			if ( null != data ) {

				if ( data.isShowScanCardButton() ) {

					scanButton.setVisibility(View.VISIBLE);
				}else
					scanButton.setVisibility(View.INVISIBLE);
			}
			((ImageView) cardForm.findViewById(R.id.bt_card_form_card_number_icon)).setVisibility(View.GONE);
		} catch ( NoSuchFieldException |  IllegalAccessException  | NullPointerException ex ) {


			// The dialog cannot be cancelled, so its accept button is the only way out, through
			// dismissAndExit and onBackPressed with errorOccurred already true.
			new ErrorReport( ex );

			errorOccurred = true;
			Builder builder = new Builder( this );
			builder.setTitle( R.string.general_error )
					.setMessage( R.string.ceca_internal_error)
					.setPositiveButton( R.string.general_aceptar , (dialog, which) -> {
						dismissAndExit( dialog, which );
					})
					.setCancelable( false )
					.create()
					.show();

		}

		// Este campo se muestra sin el icono a su izquierda
		((ImageView) cardForm.findViewById(R.id.bt_card_form_card_number_icon)).setVisibility(View.GONE);

		// Quitando el relleno de la caja
		final CardEditText cardNumberEditText = ((CardEditText) cardForm.findViewById(R.id.bt_card_form_card_number));
		((LinearLayout) cardNumberEditText.getParent().getParent()).setPadding(0,0,0,0);
		
	   // The left-hand icon is hidden, so the unknown-card drawable is placed at the right end of
	   // the field instead.
	   cardNumberEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.bt_ic_unknown, 0);
		cardNumberEditText.setFieldHint(getString(R.string.card_label_text));
		TextViewCompat.setTextAppearance(cardNumberEditText, R.style.CardNumberTextAppearance);
		cardNumberEditText.setOnFocusChangeListener(new View.OnFocusChangeListener()
		{
			@Override
			public void onFocusChange(final View v, final boolean hasFocus)
			{
				// Ocultar/Mostrar hint de cuadro de número de tarjeta en función de si está en foco
				if( hasFocus )
				{
					cardNumberEditText.setHint( getString( R.string.card_hint_text ) );
					final InputMethodManager imm = ( InputMethodManager ) getSystemService( INPUT_METHOD_SERVICE );
					// SHOW_FORCED opens the soft keyboard as soon as the number field gains focus.
					imm.showSoftInput( v , InputMethodManager.SHOW_FORCED );
				}
				else { cardNumberEditText.setHint( "" ); }
			}
		});

		final ExpirationDateEditText expirationEditText = ((ExpirationDateEditText) cardForm.findViewById(R.id.bt_card_form_expiration));
		((LinearLayout) expirationEditText.getParent().getParent().getParent()).setPadding(0,0,0,0);
		expirationEditText.setFieldHint(getString(R.string.expiration_label_text));
		TextViewCompat.setTextAppearance(expirationEditText, R.style.CardValidationExpirationTextAppearance);
		expirationEditText.setOnFocusChangeListener(new View.OnFocusChangeListener()
		{

			@Override
			public void onFocusChange(final View v, final boolean hasFocus)
			{
				if( hasFocus ) { expirationEditText.setHint( getString( R.string.expiration_hint_text ) ); }
				else { expirationEditText.setHint( "" ); }
			}
		});

		final CvvEditText cvvEditText = ((CvvEditText) cardForm.findViewById(R.id.bt_card_form_cvv));
		cvvEditText.setFieldHint(getString(R.string.cvc_label_text));
		TextViewCompat.setTextAppearance(cvvEditText, R.style.CardValidationCvvTextAppearance);
		cvvEditText.setOnFocusChangeListener(new View.OnFocusChangeListener()
		{
			@Override
			public void onFocusChange(final View v, final boolean hasFocus)
			{
				if( hasFocus ) { cvvEditText.setHint( R.string.bt_cvv ); }
				else { cvvEditText.setHint( "" ); }
			}
		});

		handleToolbar();
	}

	/**
	 * Both toolbar views go through the static helpers below, which call the private cancel and
	 * save paths.
	 */
	public void handleToolbar(){

		View back = (ImageView) findViewById(R.id.btn_back);
		View save = (TextView) findViewById(R.id.btn_save);

		back.setOnClickListener( v -> handleCancelClick(ActCardValidation.this, v) );
		save.setOnClickListener( v -> handleSaveClick(ActCardValidation.this, v) );

	}

	public static void handleCancelClick(ActCardValidation validation, View view) {

		validation.cancelAndExit(view);
	}

	public static void handleSaveClick(ActCardValidation validation, View view) {

		validation.saveIfValid(view);
	}

	/**
	 * Each option in the chooser launches its scanner first and then dismisses the dialog, so the
	 * result comes back through onActivityResult.
	 */
	public void onCardScanClicked(View view) {

		final Builder builder = new Builder(this,R.style.CardScanCustomDialog);

		final LayoutInflater inflater = LayoutInflater.from(this);

		final View dialogView = inflater.inflate(R.layout.alert_choose_card, null);

		builder.setView(dialogView);
		builder.setTitle(getString(R.string.ceca_cards_scan_choose_card_title));

		final AlertDialog dialog = builder.create();
		dialogView.findViewById(R.id.embossedCard)
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {

						ActCardValidation.this.onCardIOScanClicked(v);
						dialog.dismiss();
					}
				});

		dialogView.findViewById(R.id.flatCard)
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {


						ActCardValidation.this.onMLKitScanClicked(v);
						dialog.dismiss();
					}
				});

		dialog.show();
	}

	public void onCardIOScanClicked(View view) {

		final Intent scanIntent = new Intent (this , CardIOActivity.class);

		scanIntent.putExtra("io.card.payment.requireExpiry", true);
		// A later requireCVV extra replaces this value, because an Intent keeps the last value put
		// under a key; the effective setting follows the ticket digital flag.
		scanIntent.putExtra("io.card.payment.requireCVV", true);
		scanIntent.putExtra("io.card.payment.requirePostalCode", false);
		scanIntent.putExtra("io.card.payment.suppressManual", true);
		scanIntent.putExtra("io.card.payment.hideLogo", true);

		scanIntent.putExtra("io.card.payment.intentSenderIsPayPal", false);

		// requiere cvc anyway if is not tds action
		scanIntent.putExtra("io.card.payment.requireCVV", !tpvManager.isTicketDigitalAction());
		// The result is handled under CARDIO_SCAN_REQUEST_CODE in onActivityResult.
		startActivityForResult(scanIntent, CARDIO_SCAN_REQUEST_CODE);
	}

	public void onMLKitScanClicked (View view){

		Intent scanIntent = new Intent(this, CardScanActivity.class);
		startActivityForResult(scanIntent,MLKIT_SCAN_REQUEST_CODE );
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);


		// The card.io branch checks only that the scanResult extra is present, not resultCode.
		switch ( requestCode ) {

			case CARDIO_SCAN_REQUEST_CODE:

				/**
				 * try to fill data according the output values, if result is valid
				 */
				if (null != data && data.hasExtra("io.card.payment.scanResult")) {

					CreditCard scanResult = data.getParcelableExtra("io.card.payment.scanResult");

					// ex: "1234567812345678"
					String cardNumberPlainText = scanResult.getFormattedCardNumber().replace(" ", "");

					if (!TextUtils.isEmpty(cardNumberPlainText)) {
						((CardEditText) cardForm.findViewById(R.id.bt_card_form_card_number))
								.setText(cardNumberPlainText);
					}

					// ex: "102018"
					if (scanResult.isExpiryValid()) {

						// The month is zero-padded and the year is appended, so month 3 and year
						// 2027 give "032027".
						String expiration = String.format("%02d%d", scanResult.expiryMonth, scanResult.expiryYear);
						((ExpirationDateEditText) findViewById(R.id.bt_card_form_expiration)).setText(expiration);
					}

					// The CVV is written only when the scanner captured one, so a CVV already
					// typed is not cleared.
					if (null != scanResult.cvv) {

						((CvvEditText) findViewById(R.id.bt_card_form_cvv)).setText(scanResult.cvv);
					}
				}
				break;

			case MLKIT_SCAN_REQUEST_CODE:

				// timeout
				if ( resultCode == 300){

					// The toast is shown and the break skips reading any scan data for this result
					// code.
					Toast.makeText(this , R.string.ceca_cards_scan_card_timeout , Toast.LENGTH_LONG).show();

					break;
				}

				if (null != data && data.hasExtra("es.welnoria.security.card_scan.scanResult")) {

					// The CardData name field is used as the card number, with its spaces removed
					// below.
					CardData scanResult = data.getParcelableExtra("es.welnoria.security.card_scan.scanResult");
					// ex: "1234567812345678"
					String cardNumberPlainText = scanResult.name.replace(" ", "");

					if (!TextUtils.isEmpty(cardNumberPlainText)) {
						((CardEditText) cardForm.findViewById(R.id.bt_card_form_card_number))
								.setText(cardNumberPlainText);
					}

					// ex: "102018"
					if (scanResult.value !=0 && scanResult.count!=0) {

						String expiration = String.format("%02d%d", scanResult.value, scanResult.count);
						((ExpirationDateEditText) findViewById(R.id.bt_card_form_expiration)).setText(expiration);
					}

				}

				break;
		}
	}

	@Override
	public void onCardFormSubmit() {

		// validate() is called only on failure, so the form shows its field errors instead of
		// sending anything.
		if ( cardForm.isValid() )
			sendResult();
		else
			cardForm.validate();

	}

	private void cancelAndExit(View v) {

		onBackPressed();
	}

	/**
	 * Same valid-or-show-errors logic as onCardFormSubmit, reached from the toolbar save button.
	 */
	private void saveIfValid(View v) {

		if (cardForm.isValid()) {

			sendResult();
			return;

		}

		cardForm.validate();
	}

	private void sendResult() {

		String cardNumber = cardForm.getCardNumber();
		String expirationMonth = cardForm.getExpirationMonth();
		String expirationYear = cardForm.getExpirationYear();
		// A two-digit year such as "27" becomes "2027", while a four-digit year passes through
		// unchanged.
		expirationYear = (expirationYear.length()!=4?("20" + expirationYear):expirationYear);

		String cvv = cardForm.getCvv();

		Intent result = new Intent();

		result.putExtra("EXTRA_CARD_NUMBER", cardNumber);

		result.putExtra("EXTRA_EXPIRATION_MONTH", expirationMonth);

		result.putExtra("EXTRA_EXPIRATION_YEAR", expirationYear);

		// An empty CVV, possible only when the CVV was not required, is sent as "000" so the extra
		// is never empty.
		result.putExtra("EXTRA_CVV", TextUtils.isEmpty(cvv)? "000" : cvv );

		// The manager receives this activity along with the result Intent; this method itself
		// neither finishes the activity nor sets a result.
		tpvManager.onCardValidationCompleted(this, result);
	}


	@Override
	public void onBackPressed() {

		// The manager is told of the cancel, and whether setup failed, before the default back
		// handling closes the activity.
		tpvManager.onCardValidationCanceled(errorOccurred);
		super.onBackPressed();

	}

	/**
	 * Intent that callers use to open this screen.
	 */
	public static Intent getCallingIntent (Context context){

		return new Intent(context , ActCardValidation.class);
	}

	/**
	 * Handler for the setup error dialog; it closes the dialog and then goes through the same
	 * cancel path as the back button.
	 */
	private void dismissAndExit(DialogInterface dialog, int which) {

		dialog.dismiss();
		onBackPressed();
	}
}
