/*
 * Reads a card number and expiry date from camera frames with ML Kit text recognition and reports
 * them to a CardScanListener. detect hands each frame to the recognizer, and onResult parses the
 * recognized text into the three shared fields. The listener is called as soon as one frame yields
 * both a Luhn-valid number and an unexpired date, and a one-shot timer reports whatever the fields
 * hold after ten seconds unless stop cancels it first.
 */
package obf;

import android.text.TextUtils;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.Text;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.TextRecognizer;
import com.google.mlkit.vision.text.TextRecognizerOptionsInterface;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class CardNumberAnalyzer extends BaseDetectionProcessor<Text> {

    private final TextRecognizer textRecognizer;
    private final CardScanListener listener;
    private final Timer timer = new Timer();
    /**
     * Overwritten on every onResult call, so a frame without a valid number resets it to empty;
     * month and year keep their last accepted values.
     */
    String cardNumber = "";
    int expirationMonth = 0;
    int expirationYear = 0;

    public CardNumberAnalyzer(TextRecognizerOptionsInterface textRecognizerOptionsInterface, CardScanListener listener) {
        this.textRecognizer = TextRecognition.getClient(textRecognizerOptionsInterface);
        this.listener = listener;
        final CardNumberAnalyzer cardNumberAnalyzer = this;
        // Report whatever has been read so far once the time limit is reached
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's own thread and can send an empty number with zero month and
                // year if nothing was recognized.
                listener.onCardScanned(new CardData(cardNumberAnalyzer.cardNumber,
                        cardNumberAnalyzer.expirationMonth, cardNumberAnalyzer.expirationYear));
            }
        }, 10000);
    }

    @Override
    public final void stop() {
        super.stop();
        this.timer.cancel();
        this.textRecognizer.close();
    }

    @Override
    public final void onResult(Text result) {
        String text = ((Text) result).getText();
        String expiry = "";
        if (!TextUtils.isEmpty(text)) {
            // Spaces and hyphens are removed first, so four groups of four digits separated by
            // spaces or hyphens become one 16-digit run the first pattern matches.
            String digits = text.replace(" ", "").replace("-", "");
            Pattern compile = Pattern.compile("(?:\\d[ -]*?){16}");
            Pattern compile2 = Pattern.compile("3[47]\\d{1,2}(| |-)\\d{6}\\1\\d{6}");
            Matcher matcher = compile.matcher(digits);
            Matcher matcher2 = compile2.matcher(digits);
            boolean done = false;
            String number = "";
            // Each 16-digit candidate is tried first; one failing Luhn clears the result and the
            // search resumes after that match. Only when no 16-digit candidate is left are 15- or
            // 16-digit runs starting with 34 or 37 tried, and the loop ends with an empty number
            // once both matchers are exhausted.
            while (!done) {
                if (matcher.find()) {
                    number = digits.substring(matcher.start(), matcher.end());
                    if (!LuhnValidator.isValid(number)) {
                        number = "";
                        continue;
                    }
                } else if (matcher2.find()) {
                    number = digits.substring(matcher2.start(), matcher2.end());
                    if (!LuhnValidator.isValid(number)) {
                        number = "";
                        continue;
                    }
                }
                done = true;
            }
            this.cardNumber = number;
            // Expiry candidates come from the unstripped text in MM/YY or MM/YYYY form, scanned
            // until one is accepted.
            Matcher matcher3 = Pattern.compile("(\\d{2})[/]\\d{2,4}").matcher(text);
            boolean found = false;
            while (!found && matcher3.find()) {
                final String substring = text.substring(matcher3.start(), matcher3.end());
                String replaceAll = substring.replaceAll("-", "/");
                String[] split = replaceAll.split(replaceAll.contains("-") ? "-" : "/");
                // A four-digit year keeps its last two digits, so 09/2031 becomes 09/31 before the
                // comparison.
                if (4 == split[1].length()) {
                    String yearPart = split[1];
                    yearPart = yearPart.substring(yearPart.length() - 2, split[1].length());
                    split = substring.split(substring.contains("-") ? "-" : "/");
                    replaceAll = split[0] + "/" + yearPart;
                }
                int currentMonth = Integer.parseInt(new SimpleDateFormat("MM").format(new Date()));
                int currentYear = Integer.parseInt(new SimpleDateFormat("yy").format(new Date()));
                int month = Integer.parseInt(replaceAll.split(replaceAll.contains("-") ? "-" : "/")[0]);
                int year = Integer.parseInt(replaceAll.split(replaceAll.contains("-") ? "-" : "/")[1]);
                // Accepted only for month 1 to 12 and a date no earlier than the current month of
                // the current two-digit year; an expiry in the current month passes.
                if (month > 0 && month <= 12 && (year > currentYear || year == currentYear && month >= currentMonth)) {
                    found = true;
                    expiry = replaceAll;
                }
            }
            if (!TextUtils.isEmpty(expiry)) {
                this.expirationMonth = Integer.parseInt(expiry.split(expiry.contains("-") ? "-" : "/")[0]);
                this.expirationYear = Integer.parseInt(expiry.split(expiry.contains("-") ? "-" : "/")[1]);
            }
        }
        // Both must come from this frame for an immediate report, since expiry is local and
        // cardNumber was just overwritten.
        if (!TextUtils.isEmpty(this.cardNumber) && !TextUtils.isEmpty(expiry)) {
            this.listener.onCardScanned(new CardData(this.cardNumber, this.expirationMonth, this.expirationYear));
        }
    }

    @Override
    public final Task<Text> detect(InputImage inputImage) {
        return this.textRecognizer.process(inputImage);
    }
}
