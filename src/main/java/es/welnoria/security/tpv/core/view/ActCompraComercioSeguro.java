/*
 * Shows the payment gateway's web page in a WebView for a card purchase, card registration or PUCE
 * validation, and reports the gateway's verdict back. onCreate takes the transaction, terminal
 * data and action code from saved state and then from the launching intent. It builds a URL from a
 * base chosen by environment and action, adds a query string of encoded fields, and loads it.
 * Every page start and link load is checked against the gateway's OK and NOK return addresses; a
 * match sends the result and any Ds_Response code to TpvManager and closes the screen. Leaving by
 * back or the home button reports a cancellation instead.
 */
package es.welnoria.security.tpv.core.view;

import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import es.welnoria.security.R;
import es.welnoria.security.tpv.core.model.ln.CardUtils;
import es.welnoria.security.tpv.core.model.ln.entities.ConsultaComercio;
import es.welnoria.security.tpv.core.model.ln.entities.Transaccion;
import es.welnoria.security.tpv.core.presenter.core.TpvData;
import es.welnoria.security.tpv.core.presenter.core.TpvManager;

import app.base.BaseActivity;

import state.StateInjectors;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import obf.EncodingErrorReport;
import obf.InstanceId;

public class ActCompraComercioSeguro extends BaseActivity {

	public static final String CHARSET_UTF_8 = "UTF-8";
	public final static String EXTRA_ACCION = "EXTRA_ACCION";
	public final static String EXTRA_DATOS_COMPRA_COMERCIO_SEGURO = "EXTRA_DATOS_COMPRA_COMERCIO_SEGURO";
	public final static String EXTRA_DATOS_COMPRA_COMERCIO_SEGURO_TPV_DATA = "EXTRA_DATOS_COMPRA_COMERCIO_SEGURO_TPV_DATA";

	/**
	 * Passed to the cancellation callback in onBackPressed. onCreate sets it to false, and no
	 * shown code changes it afterwards.
	 */
	private boolean consultaComercio;
	
	/**
	 * These three fields are package-private so the state binder can read and write them directly.
	 * buildBaseUrl and buildPostData dereference transaction and tpvData without checks, so both
	 * must be non-null before the URL is built.
	 */
	Transaccion transaction;
	TpvData tpvData;
	int action;

	ProgressBar progressBar;
	private WebView webView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		consultaComercio = false;
		setContentView(R.layout.act_compra_comercio_seguro);

		/// ProgressBar
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		// Saved fields are restored first. When the intent carries extras, its values then replace
		// the restored ones.
		StateInjectors.injectorFor(this).restore(this, savedInstanceState);
		if (getIntent() != null && getIntent().getExtras() != null) {
			// Obtenemos el Bundle con los datos de la actividad
			Bundle bundle = getIntent().getExtras();
			// If a key is absent from the extras, getParcelable gives null and getInt gives 0.
			transaction = bundle.getParcelable(EXTRA_DATOS_COMPRA_COMERCIO_SEGURO);
			tpvData = bundle.getParcelable(EXTRA_DATOS_COMPRA_COMERCIO_SEGURO_TPV_DATA);
			action = bundle.getInt(EXTRA_ACCION);
		}

		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		webView = (WebView) findViewById(R.id.wvCompra);
		webView.setScrollContainer(true);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setDomStorageEnabled(true);

		webView.setWebViewClient(new WebViewClient() {

			@Override
			public void onLoadResource(WebView view, String url) {
				super.onLoadResource(view, url);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				progressBar.setVisibility(View.GONE);
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				// The URL is checked here as well as in shouldOverrideUrlLoading, so a return
				// address reached by either path closes the screen.
				progressBar.setVisibility(View.VISIBLE);
				isUrlOKOrKO(url);
			}

			@Override
			public void onReceivedError(WebView view,
					WebResourceRequest request, WebResourceError error) {
				super.onReceivedError(view, request, error);
			}

			@Override
			public void onReceivedHttpError(WebView view,
					WebResourceRequest request, WebResourceResponse errorResponse) {
				super.onReceivedHttpError(view, request, errorResponse);
			}

			@Override
			public void onReceivedSslError(WebView view,
					SslErrorHandler handler, SslError error) {
				super.onReceivedSslError(view, handler, error);
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Returning true for a return address stops the WebView from loading it. Returning
				// false lets navigation continue normally.
				return isUrlOKOrKO(url);
			}
		});

		buildBaseUrl();
        buildPostData();
		// The base URL ends in "?" and the query string starts with either "idusuario=" or
		// "&MerchantID=", so a payment URL reads like .../tpv/compra.action?&MerchantID=.... All
		// fields travel as GET query parameters through loadUrl.
		webView.loadUrl(buildBaseUrl() + buildPostData());
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Stores transaction, tpvData and action in outState through the matching binder.
		StateInjectors.injectorFor(this).save(this, outState);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			// The toolbar home button goes through onBackPressed, so it also reports the
			// cancellation.
			onBackPressed();
			break;
		}		
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed() {
		// Reports the cancellation to the TPV manager before the activity closes.
		InstanceId.getInstance(this).getTpvManagerImpl().onCardValidationCanceled(consultaComercio);
		super.onBackPressed();
	}

    private String buildBaseUrl() {
        // Test transactions read the tienda.tpv.web.test system property and others read
        // tienda.tpv.web. Each falls back to its own default host when the property is unset.
        StringBuilder baseUrl = new StringBuilder((transaction.isEntornoPruebas() ? System.getProperty("tienda.tpv.web.test", "https://tpv.payments.example") : System.getProperty("tienda.tpv.web", "https://gateway.payments.example")));
        // The /estpvweb context is used only when isEntorno() holds and the action is a payment, a
        // tokenization or a PUCE validation. Every other case goes to /tpvweb.
        if (transaction.isEntorno() && (ConsultaComercio.isActionPayment(action) || ConsultaComercio.isActionCardTokenization(action) || ConsultaComercio.isActionValidationPUCE(action))) {
            baseUrl.append("/estpvweb");
        } else {
            baseUrl.append("/tpvweb");
        }
        if (ConsultaComercio.isActionCardTokenization(action)) {
            baseUrl.append("/tpv/registroTarjeta.action?");
        } else if (ConsultaComercio.isActionPayment(action)) {
            baseUrl.append("/tpv/compra.action?");
        } else if (ConsultaComercio.isActionValidationPUCE(action)) {
            baseUrl.append("/puce/validarPuce.action?");
        }
        return baseUrl.toString();
    }

    /**
     * Builds the query string field by field in a fixed order. For PUCE validation, many field
     * names switch to the Ds_ forms, and AcquirerBIN, TerminalID, Descripcion and Cifrado are left
     * out. Merchant, acquirer, token and cardholder fields are added at the end instead. Each
     * value is passed through URLEncoder with UTF-8, which throws NullPointerException on null, so
     * only getters guarded by a null or empty check may return null.
     */
    private String buildPostData() {
        StringBuilder formData = new StringBuilder();
        String nameCSV;
        try {
            // The security code field name depends on the card: CSC for an Amex PAN, CVV2 for any
            // other.
            nameCSV = CardUtils.isAmexCard(transaction.getPan()) ? "&CSC=" : "&CVV2=";
            // The user id is sent only for non-payment actions and only when it is non-empty, so
            // for a payment the string starts with "&".
            if (!ConsultaComercio.isActionPayment(action)) {
                if (!TextUtils.isEmpty(transaction.getIdUsuario())) {
                    formData.append("idusuario=").append(URLEncoder.encode(transaction.getIdUsuario(), CHARSET_UTF_8));
                }
            }
            formData.append(!ConsultaComercio.isActionValidationPUCE(action) ? "&MerchantID=" : "&Ds_Merchant_MerchantCode=").append(URLEncoder.encode(transaction.getMerchantId(), CHARSET_UTF_8));
            if (!ConsultaComercio.isActionValidationPUCE(action)) {
                formData.append("&AcquirerBIN=").append(URLEncoder.encode(transaction.getAcquirerBin(), CHARSET_UTF_8));
                formData.append("&TerminalID=").append(URLEncoder.encode(transaction.getTerminalId(), CHARSET_UTF_8));
                formData.append("&Descripcion=").append(URLEncoder.encode(transaction.getDescripcion(), CHARSET_UTF_8));
                formData.append("&Cifrado=").append(URLEncoder.encode(transaction.getCifrado(), CHARSET_UTF_8));
            }
            formData.append("&Exponente=").append(URLEncoder.encode(transaction.getExponente(), CHARSET_UTF_8));
            formData.append(!ConsultaComercio.isActionValidationPUCE(action) ? "&Importe=" : "&Ds_Merchant_Amount=").append(URLEncoder.encode(transaction.getImporte(), CHARSET_UTF_8));
            formData.append(!ConsultaComercio.isActionValidationPUCE(action) ? "&Num_operacion=" : "&Ds_Merchant_MatchingData=").append(URLEncoder.encode(transaction.getNumOperacion(), CHARSET_UTF_8));
            formData.append(!ConsultaComercio.isActionValidationPUCE(action) ? "&TipoMoneda=" : "&Ds_Merchant_Currency=").append(URLEncoder.encode(transaction.getTipoMoneda(), CHARSET_UTF_8));
            formData.append(!ConsultaComercio.isActionValidationPUCE(action) ? "&URL_OK=" : "&Ds_Merchant_UrlOK=").append(URLEncoder.encode(transaction.getUrlOK(), CHARSET_UTF_8));
            formData.append(!ConsultaComercio.isActionValidationPUCE(action) ? "&URL_NOK=" : "&Ds_Merchant_UrlKO=").append(URLEncoder.encode(transaction.getUrlNOK(), CHARSET_UTF_8));

            // PAN, expiry and security code are left out entirely when empty rather than sent
            // blank.
            if (!TextUtils.isEmpty(transaction.getPan())) {
                formData.append("&PAN=").append(URLEncoder.encode(transaction.getPan(), CHARSET_UTF_8));
            }
            if (!TextUtils.isEmpty(transaction.getCaducidad())) {
                formData.append("&CADUCIDAD=").append(URLEncoder.encode(transaction.getCaducidad(), CHARSET_UTF_8));
            }
            if (!TextUtils.isEmpty(transaction.getCvv2())) {
                formData.append(nameCSV).append(URLEncoder.encode(transaction.getCvv2(), CHARSET_UTF_8));
            }

            formData.append("&PAGO_SOPORTADO=").append(URLEncoder.encode(transaction.getPagoSoportado(), CHARSET_UTF_8));
            formData.append("&Pago_elegido=").append(URLEncoder.encode(transaction.getPagoElegido(), CHARSET_UTF_8));
            formData.append("&Idioma=").append(URLEncoder.encode(transaction.getIdioma(), CHARSET_UTF_8));
            formData.append(!ConsultaComercio.isActionValidationPUCE(action) ? "&FIRMA=" : "&Ds_Merchant_MerchantSignature=").append(URLEncoder.encode(transaction.getFirma(), CHARSET_UTF_8));

            formData.append("&Exencion_SCA=").append(URLEncoder.encode(tpvData.getmExtensionSCA(), CHARSET_UTF_8));
            formData.append("&Tipo_COF=").append(URLEncoder.encode(tpvData.getmTipoCOF(), CHARSET_UTF_8));
            formData.append("&Inicio_Rec=").append(URLEncoder.encode(tpvData.getmInicioRec(), CHARSET_UTF_8));
            formData.append("&Fin_Rec=").append(URLEncoder.encode(tpvData.getmFinRec(), CHARSET_UTF_8));
            formData.append("&Frec_Rec=").append(URLEncoder.encode(tpvData.getmFrecRec(), CHARSET_UTF_8));
            formData.append("&MMPP_TX_ID=").append(URLEncoder.encode(tpvData.getmMmppTxId(), CHARSET_UTF_8));
            // TRA_EXT, datos_acs_20_v3, Sesion and JAVASCRIPT_ENABLED are always sent, with an
            // empty value when the getter returns null.
            formData.append("&TRA_EXT=");
            if (tpvData.getmTraExt() != null) {
                formData.append(URLEncoder.encode(tpvData.getmTraExt(), CHARSET_UTF_8));
            }
            formData.append(!ConsultaComercio.isActionValidationPUCE(action) ? "&datos_acs_20=" : "&DS_Data_acs_20=").append(URLEncoder.encode(tpvData.getDatosAcs20(), CHARSET_UTF_8));
            formData.append(!ConsultaComercio.isActionValidationPUCE(action) ? "&datos_acs_20_v3=" : "&DS_Data_acs_20_v3=");
            if (tpvData.getmDatosAcs20V3() != null) {
                formData.append(URLEncoder.encode(tpvData.getmDatosAcs20V3(), CHARSET_UTF_8));
            }
            formData.append(!ConsultaComercio.isActionValidationPUCE(action) ? "&firma_acs_20=" : "&DS_Signature_acs_20=").append(URLEncoder.encode(tpvData.getFirmaAcs20(), CHARSET_UTF_8));
            formData.append("&Sesion=");
            if (tpvData.getmSesion() != null) {
                formData.append(URLEncoder.encode(tpvData.getmSesion(), CHARSET_UTF_8));
            }
            formData.append("&JAVASCRIPT_ENABLED=");
            if (tpvData.getmJavaScriptEnabled() != null) {
                formData.append(URLEncoder.encode(tpvData.getmJavaScriptEnabled(), CHARSET_UTF_8));
            }
            formData.append("&JAVA_ENABLED=").append(URLEncoder.encode(tpvData.getmJavaEnabled(), CHARSET_UTF_8));
            formData.append("&LANGUAGE=").append(URLEncoder.encode(tpvData.getmLang(), CHARSET_UTF_8));
            formData.append("&COLOR_DEPTH=").append(URLEncoder.encode(tpvData.getmColor(), CHARSET_UTF_8));
            formData.append("&SCREEN_HEIGHT=").append(URLEncoder.encode(tpvData.getmScreenHeight(), CHARSET_UTF_8));
            formData.append("&SCREEN_WIDTH=").append(URLEncoder.encode(tpvData.getmScreenWidth(), CHARSET_UTF_8));
            formData.append("&TZ=").append(URLEncoder.encode(tpvData.getmTz(), CHARSET_UTF_8));
            formData.append("&Importe_Max_Rec=").append(URLEncoder.encode(tpvData.getmImporteMaxRec(), CHARSET_UTF_8));

            if (ConsultaComercio.isActionValidationPUCE(action)) {
                formData.append("&Ds_Merchant_MerchantName=").append(URLEncoder.encode(tpvData.getMerchantName(), CHARSET_UTF_8));
                formData.append("&Ds_Acquirer_Identifier=").append(URLEncoder.encode(tpvData.getAcquirerIdentifier(), CHARSET_UTF_8));
                formData.append("&Ds_Merchant_Csb=").append(URLEncoder.encode(tpvData.getMerchantCsb(), CHARSET_UTF_8));

                // Token, cardholder PAN and cardholder expiry are added only when non-empty.
                if(!TextUtils.isEmpty(tpvData.getToken())) {
                    formData.append("&token=").append(URLEncoder.encode(tpvData.getToken(), CHARSET_UTF_8));
                }
                formData.append("&Ds_avs=").append(URLEncoder.encode(tpvData.getAvs(), CHARSET_UTF_8));
                formData.append("&registroTarjeta=").append(URLEncoder.encode(tpvData.getRegistroTarjeta(), CHARSET_UTF_8));
                // The transaction type is fixed at 1 for PUCE validation.
                formData.append("&Ds_Merchant_TransactionType=").append(URLEncoder.encode("1", CHARSET_UTF_8));
                if(!TextUtils.isEmpty(tpvData.getCardholderPan())) {
                    formData.append("&Ds_Cardholder_Pan=").append(URLEncoder.encode(tpvData.getCardholderPan(), CHARSET_UTF_8));
                }
                if(!TextUtils.isEmpty(tpvData.getCardholderExpiry())) {
                    formData.append("&Ds_Cardholder_Expiry=").append(URLEncoder.encode(tpvData.getCardholderExpiry(), CHARSET_UTF_8));
                }
            }

        } catch (UnsupportedEncodingException e) {
            // On an encoding failure, a report object is created and the partly built string is
            // still returned. UTF-8 is a charset every Java platform must support, so this branch
            // is not expected to run.
            new EncodingErrorReport(e.getMessage());
        }
        return formData.toString();
    }

	// Detecta las URLs de retorno OK/NOK de la pasarela, notifica el resultado y cierra la actividad
	public boolean isUrlOKOrKO(String url) {
		// Matching is by prefix, so a query string after /ok or /nok still matches. The /nok
		// address is tested on its own because it does not start with /ok.
		boolean result = false;

		if (url.startsWith("https://gateway.payments.example/ok")) {
			String dsResponse = "";
			// dsResponse stays empty when the URL lacks that text. Uri.getQueryParameter returns
			// null if the text appears only somewhere other than as a parameter name. Example:
			// .../ok?Ds_Response=0000 gives "0000".
			if (url.contains("Ds_Response")) {
				Uri uri = Uri.parse(url);
				dsResponse = uri.getQueryParameter("Ds_Response");
			}

			// The fixed OK address is passed along with the response code, not the full URL.
			TpvManager.onSecurePaymentResult(getApplicationContext(), "https://gateway.payments.example/ok", dsResponse);
	
			progressBar.setVisibility(View.GONE);
			// finish closes the screen without going through onBackPressed, so no cancellation is
			// reported for a completed flow.
			finish();
	
			// true makes shouldOverrideUrlLoading stop the WebView from loading the return
			// address.
			result = true;
		} else if (url.startsWith("https://gateway.payments.example/nok")) {
			String dsResponse = "";
			if (url.contains("Ds_Response")) {
				Uri uri = Uri.parse(url);
				dsResponse = uri.getQueryParameter("Ds_Response");
			}

			TpvManager.onSecurePaymentResult(getApplicationContext(), "https://gateway.payments.example/nok", dsResponse);
			progressBar.setVisibility(View.GONE);
			finish();
	
			result = true;
		}
		return result;
	}
}
