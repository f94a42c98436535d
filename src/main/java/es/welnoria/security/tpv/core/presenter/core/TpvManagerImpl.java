/*
 * Implements the payment flow behind a TPV callback, plus a standalone check of whether the device
 * looks untampered. `init` signs and stores the merchant query, registers this object, and passes
 * itself to the injected service as the listener. The service answers through
 * `onConsultaComercioSuccess` or `onConsultaComercioFail`, and success either opens the card
 * validation screen or goes straight to completion. Later transaction outcomes arrive through the
 * `TransactionListener` methods and are forwarded to the callback. Error codes and transaction
 * fields are taken from the stored query, so `init` must have accepted a valid query before those
 * methods run.
 */
package es.welnoria.security.tpv.core.presenter.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.scottyab.rootbeer.RootBeerNative;

import app.device.DeviceHelper;

import es.welnoria.security.tpv.core.model.ln.entities.CardData;
import es.welnoria.security.tpv.core.model.ln.entities.ConsultaComercio;
import es.welnoria.security.tpv.core.model.ln.entities.ConsultaComercioResponse;
import es.welnoria.security.tpv.core.model.ln.entities.ErrorResponse;
import es.welnoria.security.tpv.core.model.ln.entities.TpvError;
import es.welnoria.security.tpv.core.model.ln.entities.TpvTransactionResponse;
import es.welnoria.security.tpv.core.model.ln.entities.Transaccion;
import es.welnoria.security.tpv.core.view.ActCardValidation;

import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Scanner;

import javax.inject.Inject;

import obf.TpvManagerHolder;
import obf.ConsultaComercioListener;
import obf.TpvService;
import obf.TransactionListener;

import rootcheck.RootPaths;

public class TpvManagerImpl implements ConsultaComercioListener, TransactionListener {

    /**
     * May be null; every forwarding method checks it first and then silently drops the event.
     */
    TpvCallback tpvCallback;
    /**
     * Read only when the query's action needs PUCE validation, so it must be non-null for that
     * case.
     */
    TpvData mTpvData;

    CardData cardData;

    /**
     * Used to launch `ActCardValidation`; whether it is an Activity decides the intent flags.
     */
    @Inject
    public Context context;

    @Inject
    public TpvService paymentVirtualService;

    /**
     * Holds the last successful merchant check; nothing in this class reads it back.
     */
    ConsultaComercioResponse consultaResponse;
    /**
     * Set in `init` only when the query is valid; the error-code mapping, ticket check and
     * `buildTransaccion` all dereference it.
     */
    ConsultaComercio consulta;

    // Returns true only when the app was installed from Google Play and no root indicator is found.
    public static boolean isDeviceSecure(Context context) {

        // Checks run in a fixed order, and the method returns false at the first one that trips;
        // true needs every check to pass.
        DeviceHelper deviceHelper = new DeviceHelper(context, 9, false);
        String installer = context.getPackageManager()
                .getInstallerPackageName(context.getPackageName());
        boolean hasValidInstaller = installer != null && installer.startsWith("com.android.vending");

        if (!hasValidInstaller) {
            return false;
        }

        List<String> rootAppPackages = Arrays.asList(RootPaths.ROOT_APP_PACKAGES);
        if (deviceHelper.isAnyPackageInstalled(new ArrayList<>(rootAppPackages))) {
            return false;
        }

        ArrayList<String> dangerousAppPackages = new ArrayList<>();
        dangerousAppPackages.addAll(Arrays.asList(RootPaths.DANGEROUS_APP_PACKAGES));
        if (deviceHelper.isAnyPackageInstalled(dangerousAppPackages) || DeviceHelper.checkForBinary("su")) {
            return false;
        }

        // System properties that reveal a debuggable or insecure build
        HashMap<String, String> dangerousProps = new HashMap<>();
        dangerousProps.put("ro.debuggable", "1");
        dangerousProps.put("ro.secure", "0");
        String[] propLines;
        Process propProcess = null;
        try {
            propProcess = Runtime.getRuntime().exec("getprop");
            InputStream inputStream = propProcess.getInputStream();
            if (inputStream != null) {
                Scanner propScanner = new Scanner(inputStream);
                try {
                    // The `\A` delimiter makes the scanner return the whole output as one token.
                    // Empty output makes `next()` throw `NoSuchElementException`, which is caught
                    // below and leaves the lines null, so the property check is skipped.
                    propLines = propScanner.useDelimiter("\\A").next().split("\n");
                } finally {
                    propScanner.close();
                }
            } else {
                propLines = null;
            }
        } catch (IOException | NoSuchElementException e) {
            e.printStackTrace();
            propLines = null;
        } finally {
            if (propProcess != null) {
                propProcess.destroy();
            }
        }
        boolean hasDangerousProps = false;
        if (propLines != null) {
            for (String line : propLines) {
                for (String key : dangerousProps.keySet()) {
                    // A line fails only if it names the key and also contains the text built from
                    // that key's bad value, so `ro.secure` set to 1 does not match.
                    if (line.contains(key)) {
                        String badValue = androidx.privacysandbox.ads.adservices.java.internal.a_2.x("[",
                                dangerousProps.get(key), "]");
                        if (line.contains(badValue)) {
                            io.sentry.config.a_2.F();
                            hasDangerousProps = true;
                        }
                    }
                }
            }
        }
        if (hasDangerousProps) {
            return false;
        }

        // System paths that should never be mounted read-write
        String[] mountLines;
        Process mountProcess = null;
        try {
            mountProcess = Runtime.getRuntime().exec("mount");
            InputStream inputStream = mountProcess.getInputStream();
            if (inputStream != null) {
                Scanner mountScanner = new Scanner(inputStream);
                try {
                    mountLines = mountScanner.useDelimiter("\\A").next().split("\n");
                } finally {
                    mountScanner.close();
                }
            } else {
                mountLines = null;
            }
        } catch (IOException | NoSuchElementException e) {
            e.printStackTrace();
            mountLines = null;
        } finally {
            if (mountProcess != null) {
                mountProcess.destroy();
            }
        }
        boolean hasRwPaths = false;
        if (mountLines != null) {
            int sdkVersion = Build.VERSION.SDK_INT;
            for (String line : mountLines) {
                String[] args = line.split(" ");
                // Newer mount output reads like "dev on /path type fs (opts)", and older output
                // like "dev /path fs opts". Lines with fewer fields than the format needs are
                // passed to the helper and ignored.
                if (sdkVersion <= 23 && args.length < 4 || sdkVersion > 23 && args.length < 6) {
                    io.sentry.config.a_2.u("Error formatting mount line: ".concat(line));
                } else {
                    String mountPoint;
                    String mountOptions;
                    if (sdkVersion > 23) {
                        mountPoint = args[2];
                        mountOptions = args[5];
                    } else {
                        mountPoint = args[1];
                        mountOptions = args[3];
                    }
                    // Reads exactly the first seven entries of `READ_ONLY_PATHS`, so that array
                    // must hold at least seven paths.
                    for (int i = 0; i < 7; i++) {
                        String path = RootPaths.READ_ONLY_PATHS[i];
                        if (mountPoint.equalsIgnoreCase(path)) {
                            if (Build.VERSION.SDK_INT > 23) {
                                // For example, "/dev/block/dm-0 on /system type ext4
                                // (rw,seclabel)" gives mount point "/system" and options
                                // "(rw,seclabel)". Stripping the parentheses leaves "rw,seclabel",
                                // whose first option matches "rw".
                                mountOptions = mountOptions.replace("(", "").replace(")", "");
                            }
                            for (String option : mountOptions.split(",")) {
                                if (option.equalsIgnoreCase("rw")) {
                                    io.sentry.config.a_2.F();
                                    hasRwPaths = true;
                                    // Leaves only the option loop; the remaining paths and lines
                                    // are still scanned, but the result is already false.
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
        if (hasRwPaths) {
            return false;
        }

        String buildTags = Build.TAGS;
        if (buildTags != null && buildTags.contains("test-keys")) {
            return false;
        }

        Process process = null;
        boolean suFound;
        try {
            process = Runtime.getRuntime().exec(new String[]{"which", "su"});
            InputStreamReader reader = new InputStreamReader(process.getInputStream());
            // Any line of output from `which` counts as su being on the PATH. Any failure,
            // including a `Throwable`, counts as not found.
            suFound = new BufferedReader(reader).readLine() != null;
            process.destroy();
        } catch (Throwable e) {
            if (process != null) {
                process.destroy();
            }
            suFound = false;
        }
        if (suFound) {
            return false;
        }

        boolean nativeRootFound;
        // If the RootBeer native library did not load, the native check is treated as finding
        // nothing rather than failing the device.
        if (!new RootBeerNative().wasNativeLibraryLoaded()) {
            io.sentry.config.a_2.u("We could not load the native library to test for root");
            nativeRootFound = false;
        } else {
            String[] searchPaths = RootPaths.getSuSearchPaths();
            String[] suPaths = new String[searchPaths.length];
            for (int i = 0; i < searchPaths.length; i++) {
                // Builds one candidate per search path with the helper, from that path and "su".
                suPaths[i] = androidx.privacysandbox.ads.adservices.java.internal.a_2.y(searchPaths[i],
                        "su", new StringBuilder());
            }
            RootBeerNative rootBeerNative = new RootBeerNative();
            try {
                rootBeerNative.setLogDebugMessages(true);
                // A positive count from the native check means at least one candidate exists; a
                // link error at call time is treated as not found.
                nativeRootFound = rootBeerNative.checkForRoot(suPaths) > 0;
            } catch (UnsatisfiedLinkError e) {
                nativeRootFound = false;
            }
        }

        return !nativeRootFound && !DeviceHelper.checkForBinary("magisk");
    }

    private static String buildExpirationDate(CardData data) {
        // Returns year followed by month, for example "27" and "08" give "2708". If either part is
        // null or empty the result is the empty string.
        String expirationDate = "";
        if(!TextUtils.isEmpty(data.getExpirationYear()) && !TextUtils.isEmpty(data.getExpirationMonth()))
            expirationDate = data.getExpirationYear()+data.getExpirationMonth();

        return expirationDate;
    }

    public final void init(TpvCallback tpvCallback, ConsultaComercio consulta, TpvData tpvData) {
        // Registration and storing the callback come before the service call, so the listener
        // methods already have a callback when the answer arrives.
        TpvManagerHolder.instance.registerManager(this);
        this.tpvCallback = tpvCallback;
        this.mTpvData = tpvData;

        if(consulta.isValid()) {
            // The query is stored before `checkMerchant` because the success path and the
            // error-code methods read `consulta`.
            consulta.setFirmaConsultaComercio(computeSignature(consulta));
            this.consulta = consulta;
            paymentVirtualService.checkMerchant(this, consulta);
        } else {
            if(this.tpvCallback != null)
                this.tpvCallback.onInitFailed(new TpvError(1330, "Alguno de los datos de entrada introducidos no son válidos."));
        }

    }

    public void addIntentFlag(Intent intent) {
        // The flag is true when the context is not an Activity. Android needs
        // `FLAG_ACTIVITY_NEW_TASK` to start an activity from such a context.
        boolean activityCalledFromActivity = !(context instanceof Activity);

        if(activityCalledFromActivity)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    public int getSecureErrorCode() {
        // Maps the query action to a code: 0 gives 1340, 1 gives 1350, 2 gives 1360, and anything
        // else gives 1400.
        switch(consulta.getAction()) {
            case 0:
                return 1340;
            case 1:
                return 1350;
            case 2:
                return 1360;

            default: return 1400;
        }
    }

    public int getUnsecureErrorCode() {
        // Same pattern as above, but action 3 also has its own code, 1370, and the fallback is
        // 1300. `onProcessFailed` reports this value.
        switch(consulta.getAction()) {
            case 0:
                return 1341;
            case 1:
                return 1351;
            case 2:
                return 1361;
            case 3:
                return 1370;

            default: return 1300;
        }
    }

    public boolean isTicketDigitalAction() {
        return consulta.getAction() == 3;
    }

    public void onCardValidationCanceled(boolean didPopErrorFinishWhenOnResume){
        if ( tpvCallback != null){
            // When the flag is set, an internal error 1450 is reported before the cancel event, so
            // the callback sees both in that order.
            if ( didPopErrorFinishWhenOnResume)
                tpvCallback.onError( 1450 , "error interno del SDK", null, null);
            tpvCallback.onCardValidationCanceled();
        }
    }

    public void onCardValidationCompleted(AppCompatActivity baseActivity, Intent data) {
        // Payment is started before the callback hears about completion. The single-argument
        // overload passes a null activity here.
        TpvManager.doPayment(context, baseActivity, data);
        if ( tpvCallback != null)
            tpvCallback.onCardValidationCompleted();
    }

    @Override
    public void onConsultaComercioFail(ConsultaComercioResponse response) {
        if ( tpvCallback != null) {
            // Assumes the failed response always carries an error object; the message is its code
            // and description joined by " - ".
            ErrorResponse errorResponse = response.getError();
            String errorMessage = errorResponse.getCodigo() + " - " + errorResponse.getDescripcion();
            tpvCallback.onInitFailed(new TpvError(1332, errorMessage));
        }
    }

    @Override
    public void onConsultaComercioSuccess(ConsultaComercioResponse response) {
        consultaResponse = response;

        if ( consulta != null) {
            if ( tpvCallback != null)
                tpvCallback.onInitSuccess();

            if (!consulta.hasActionValidationPUCE()) {
                Intent intentLaunchActCardConfirm = ActCardValidation.getCallingIntent(context);
                addIntentFlag(intentLaunchActCardConfirm);
                context.startActivity(intentLaunchActCardConfirm);
            } else {
                // With a PUCE action and data that qualify, the validation screen is skipped and
                // completion runs at once with an empty intent. Otherwise the screen opens as in
                // the non-PUCE case.
                if(!mTpvData.isValidForPUCEValidation()) {
                    Intent intentLaunchActCardConfirm = ActCardValidation.getCallingIntent(context);
                    addIntentFlag(intentLaunchActCardConfirm);
                    context.startActivity(intentLaunchActCardConfirm);
                } else {
                    onCardValidationCompleted(new Intent());
                }
            }
        } else {
            if ( tpvCallback != null)
                tpvCallback.onInitFailed(new TpvError(1332, "ConsultaComercio es vacío."));
        }

    }

    @Override
    public void onNITSuccess(TpvTransactionResponse transactionResponse) {
        if ( tpvCallback != null)
            tpvCallback.onTicketDigitalSuccess();
    }

    @Override
    public void onPUCEValidationSuccess(TpvTransactionResponse transactionResponse) {
        if ( tpvCallback != null)
            tpvCallback.onPUCEValidationSuccess("");
    }

    @Override
    public void onPaymentSuccess(TpvTransactionResponse payResponse) {
        if ( tpvCallback != null)
            tpvCallback.onPaymentSuccess();
    }

    @Override
    public void onProcessFailed(TpvTransactionResponse payResponse) {
        if ( tpvCallback != null) {
            // The default error carries the mapped code as its text. For example, with action 1
            // and a null response the message is "1351 - " followed by an empty description. A
            // non-null response replaces it with the response's own error, but the numeric code
            // passed on is always the mapped one.
            ErrorResponse errorResponse = new ErrorResponse(String.valueOf(getUnsecureErrorCode()), "", "", "");

            if(payResponse != null)
                errorResponse = payResponse.getError();

            String errorMessage = errorResponse.getCodigo() + " - " + errorResponse.getDescripcion();
            tpvCallback.onError(getUnsecureErrorCode(), errorMessage, errorResponse, "");
        }
    }

    @Override
    public void onTokenizarTarjetaSuccess(TpvTransactionResponse payResponse) {
        if ( tpvCallback != null)
            tpvCallback.onCardTokenizationSuccess();
    }

    public void onCardValidationCompleted(Intent data) {
        onCardValidationCompleted(null, data);
    }

    public static void finishActivity(AppCompatActivity baseActivity) {
        if( baseActivity != null)
            baseActivity.finish();
    }

    /**
     * Merchant fields come from the query stored by `init`, and card fields from the argument. The
     * amount exponent is fixed at "2", and both payment modes are set to "SSL".
     */
    public final Transaccion buildTransaccion(CardData cardData){
        Transaccion transaccion = new Transaccion();
        transaccion.setMerchantId(consulta.getMerchantID());
        transaccion.setAcquirerBin(consulta.getAcquirerBin());
        transaccion.setTerminalId(consulta.getTerminalId());
        transaccion.setDescripcion(consulta.getDescription());
        transaccion.setCifrado(consulta.getCifrado());
        transaccion.setExponente("2");
        transaccion.setImporte(consulta.getImporte());
        transaccion.setNumOperacion(consulta.getNumeroOperacion());
        transaccion.setTipoMoneda(consulta.getMoneda());

        transaccion.setUrlOK("https://gateway.payments.example/ok");
        transaccion.setUrlNOK("https://gateway.payments.example/nok");

        transaccion.setPan(cardData.getCardNumber());
        transaccion.setCaducidad(buildExpirationDate(cardData));
        transaccion.setCvv2(cardData.getCvv());

        transaccion.setPagoSoportado("SSL");
        transaccion.setPagoElegido("SSL");

        // Uses the query's `getFirma()` value, not the value `computeSignature` stored through
        // `setFirmaConsultaComercio`.
        transaccion.setFirma(consulta.getFirma());
        transaccion.setEntornoPruebas(consulta.isEntornoPruebas());
        transaccion.setEntorno(consulta.isEntorno());
        return transaccion;
    }

    private String computeSignature(ConsultaComercio consulta){
        try {

            String word;
            String casPasswd = "";

            String codCommerce = consulta.getMerchantID();
            String codTerminal = consulta.getAcquirerBin();
            // The acquirer BIN decides the input layout. If it is present, the word is the last
            // four characters of the merchant ID and the last four of the BIN, then the full
            // merchant ID, the BIN and the terminal ID. If it is empty, the merchant CSB takes the
            // BIN's place and a fixed terminal code is used.
            boolean emptyAcquirerBin = TextUtils.isEmpty(codTerminal);
            String merchantCsb = consulta.getMerchantCsb();
            String codTerm;

            if (emptyAcquirerBin) {
                codTerm = "00000003";
                // `substring(length - 4)` throws when an ID is shorter than four characters. The
                // catch below then reports error 1333 and returns an empty signature.
                word = codCommerce.substring(codCommerce.length() - 4).concat(merchantCsb.substring(merchantCsb.length() - 4));
                word = word.concat(codCommerce).concat(merchantCsb).concat(codTerm);
            } else {
                codTerm = consulta.getTerminalId();
                word = codCommerce.substring(codCommerce.length() - 4).concat(codTerminal.substring(codTerminal.length() - 4));
                word = word.concat(codCommerce).concat(codTerminal).concat(codTerm);
            }
            byte[] input = casPasswd.getBytes();
            byte[] finalKey = word.getBytes();
            byte[] concat = new byte[input.length + finalKey.length];
            // The word bytes come first and the second array follows, so the combined array is
            // just the two in order.
            System.arraycopy(finalKey, 0, concat, 0, finalKey.length);
            System.arraycopy(input, 0, concat, finalKey.length, input.length);

            MessageDigest md = MessageDigest.getInstance("SHA-256");
            md.update(concat);
            byte[] mdbytes = md.digest();
            String digest = "";
            for (int i = 0; i < mdbytes.length; i++) {
                int valor = mdbytes[i];

                // Java bytes are signed, so adding 256 maps -128..-1 onto 128..255. For example,
                // -5 becomes 251, written as "fb".
                if (valor < 0) {
                    valor += 256;
                }
                // Single hex digits are zero-padded, so 10 gives "0a" instead of "a". Each of the
                // 32 SHA-256 bytes gives two characters, for 64 in total.
                if (Integer.toHexString(valor).length() == 1) {
                    digest += "0" + Integer.toHexString(valor);

                } else {
                    digest += Integer.toHexString(valor);
                }
            }
            return digest;
        }catch (Exception e){
            // A failure is reported to the callback as 1333 with the exception message. The caller
            // still receives an empty string and goes on using it.
            if ( tpvCallback != null) {
                tpvCallback.onInitFailed(new TpvError(1333, e.getMessage()));
            }
            return "";
        }
    }

}
