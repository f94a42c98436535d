package stubserver;

import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.Call;
import stubserver.StubServer.Reply;

/**
 * Stand-in for the card payment gateway (CECA-style virtual POS) that the TPV module and the
 * payment screens use: the merchant check (TPVBlancoWeb/TpvbAppMovilS), payment
 * (tpv/compra.action), card registration (tpv/registroTarjeta.action), PUCE validation and 3-DS
 * style authentication (puce/validarPuce.action) and digital ticket (tpv/solicitarNIT.action),
 * under /tpvweb/ and /estpvweb/. Calls made with Idioma=XML get the XML the module's SimpleXML
 * entities read; page loads and form posts are sent on to the OK or NOK address they carry. A card
 * number must pass the Luhn check and its expiry (CADUCIDAD, yyyyMM) must not be past; operations
 * the backend issued are reported back to it.
 */
final class PaymentGateway {

    private final StubServer server;

    PaymentGateway(StubServer server) {
        this.server = server;
    }

    Reply handle(Call call) {
        String path = call.path;
        if (path.equals("/TPVBlancoWeb/TpvbAppMovilS")) return merchant(call);
        if (path.endsWith("/tpv/compra.action")) return operation(call, "compra");
        if (path.endsWith("/tpv/registroTarjeta.action")) return operation(call, "registro");
        if (path.endsWith("/puce/validarPuce.action")) return operation(call, "puce");
        if (path.endsWith("/tpv/solicitarNIT.action")) return operation(call, "nit");
        return Reply.text(404, "text/html; charset=utf-8", "<html><body>Pagina no encontrada</body></html>");
    }

    private static String xml(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static Reply xmlReply(String body) {
        return Reply.text(200, "text/xml; charset=utf-8", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + body);
    }

    /** The merchant check: a known merchant pays through the direct (non-secure) service, TIPO N. */
    private Reply merchant(Call call) {
        if (!Backend.MERCHANT_ID.equals(call.q("merchantId"))) {
            return xmlReply("<TRANSACCION valor=\"NOK\" nombre=\"" + xml(call.q("merchantId")) + "\"><ERROR><codigo>190</codigo>"
                    + "<descripcion>Comercio no valido</descripcion></ERROR></TRANSACCION>");
        }
        return xmlReply("<TRANSACCION valor=\"OK\"><TIPO>N</TIPO><NOMBRE>Tienda</NOMBRE><AMEX>S</AMEX><TARJETERO>S</TARJETERO>"
                + "<PAGO_TARJETA>S</PAGO_TARJETA></TRANSACCION>");
    }

    private static String first(Call call, String... names) {
        for (String name : names) {
            String value = call.q(name);
            if (value != null && !value.isEmpty()) return value;
        }
        return null;
    }

    static boolean luhn(String pan) {
        if (pan == null || !pan.matches("\\d{12,19}")) return false;
        int sum = 0;
        for (int i = 0; i < pan.length(); i++) {
            int digit = pan.charAt(pan.length() - 1 - i) - '0';
            if (i % 2 == 1) digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            sum += digit;
        }
        return sum % 10 == 0;
    }

    /** Why the card data can't be used, or null when it can: [code, description]. */
    private static String[] cardError(String pan, String expiry) {
        // This stub checks only the Luhn digit and the expiry, and it never reads CVV2, so it
        // accepts any well-formed, unexpired number. A real gateway has the card issuer authorise
        // the payment, and the issuer can decline it.
        if (!luhn(pan)) return new String[]{"180", "Tarjeta no valida"};
        try {
            if (expiry == null || YearMonth.parse(expiry, DateTimeFormatter.ofPattern("yyyyMM")).isBefore(YearMonth.now())) {
                return new String[]{"201", "Tarjeta caducada"};
            }
        } catch (RuntimeException e) {
            return new String[]{"201", "Fecha de caducidad no valida"};
        }
        return null;
    }

    private Reply operation(Call call, String kind) {
        boolean asXml = "XML".equalsIgnoreCase(call.q("Idioma"));
        String merchant = first(call, "MerchantID", "Ds_Merchant_MerchantCode");
        String number = first(call, "Num_operacion", "Num_Operacion", "Ds_Merchant_MatchingData", "token");
        String pan = first(call, "PAN", "Ds_Cardholder_Pan");
        String expiry = first(call, "CADUCIDAD", "Caducidad", "Ds_Cardholder_Expiry");
        String ok = first(call, "URL_OK", "Ds_Merchant_UrlOK"), ko = first(call, "URL_NOK", "Ds_Merchant_UrlKO");
        String[] error = null;
        if (!Backend.MERCHANT_ID.equals(merchant)) {
            error = new String[]{"190", "Comercio no valido"};
        } else if (pan == null && !kind.equals("puce") && !asXml) {
            return cardForm(call);
        } else if (kind.equals("puce") && pan == null) {
            if (number == null || !server.backend.knowsOperation(number)) error = new String[]{"190", "Operacion no valida"};
        } else {
            error = cardError(pan, expiry);
        }
        if (error == null) {
            if (kind.equals("registro")) server.backend.cardTokenised(number, pan, expiry);
            else if (!kind.equals("nit")) server.backend.authenticated(number, true);
        } else if (number != null && kind.equals("puce")) {
            server.backend.authenticated(number, false);
        }
        String date = LocalDateTime.now(Backend.ZONE).format(DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss"));
        if (asXml) {
            if (error != null) {
                return xmlReply("<TRANSACCION valor=\"NOK\" numeroOperacion=\"" + xml(number) + "\" fecha=\"" + date + "\"><ERROR><codigo>"
                        + error[0] + "</codigo><descripcion>" + xml(error[1]) + "</descripcion><fechaOperacion>" + date
                        + "</fechaOperacion><numeroOperacion>" + xml(number) + "</numeroOperacion></ERROR></TRANSACCION>");
            }
            String masked = pan == null ? "" : "************" + pan.substring(pan.length() - 4);
            // The authorisation number here is the operation number's hash modulo 1000000,
            // zero-padded to six digits, so the same operation always gets the same code. A real
            // gateway returns the code the issuer assigned.
            return xmlReply("<TRANSACCION valor=\"OK\" numeroOperacion=\"" + xml(number) + "\" fecha=\"" + date + "\">"
                    + "<OPERACION tipo=\"" + kind + "\" valor=\"OK\"><importe>" + xml(first(call, "Importe", "Ds_Merchant_Amount"))
                    + "</importe><descripcion>" + xml(first(call, "Descripcion")) + "</descripcion><numeroAutorizacion>"
                    + String.format("%06d", Math.abs(String.valueOf(number).hashCode()) % 1000000) + "</numeroAutorizacion><referencia>"
                    + xml(number) + "</referencia><pan>" + masked + "</pan></OPERACION></TRANSACCION>");
        }
        String target = error == null ? ok : ko;
        String response = error == null ? "0000" : "0" + error[0];
        if (target == null || target.isEmpty()) {
            return Reply.text(200, "text/html; charset=utf-8", "<html><body><h1>" + (error == null ? "Operacion aceptada" : xml(error[1]))
                    + "</h1><p>Ds_Response=" + response + "</p></body></html>");
        }
        String location = target + (target.contains("?") ? "&" : "?") + "Ds_Response=" + response + "&Num_operacion=" + (number == null ? "" : number);
        return Reply.text(302, "text/html; charset=utf-8", "<html><body><a href=\"" + xml(location) + "\">Continuar</a></body></html>")
                .header("Location", location);
    }

    /** The page where the customer types the card: it posts every received field back with PAN, CADUCIDAD and CVV2. */
    private Reply cardForm(Call call) {
        StringBuilder html = new StringBuilder("<html><head><meta name=\"viewport\" content=\"width=device-width\"></head><body>"
                + "<h1>Pago seguro</h1><form method=\"POST\" action=\"" + xml(call.path) + "\">");
        for (Map.Entry<String, List<String>> field : call.query.entrySet()) {
            html.append("<input type=\"hidden\" name=\"").append(xml(field.getKey())).append("\" value=\"")
                    .append(xml(field.getValue().get(0))).append("\"/>");
        }
        html.append("<p><label>Numero de tarjeta <input name=\"PAN\" inputmode=\"numeric\"/></label></p>")
                .append("<p><label>Caducidad (aaaamm) <input name=\"CADUCIDAD\"/></label></p>")
                .append("<p><label>CVV <input name=\"CVV2\"/></label></p><p><button type=\"submit\">Pagar</button></p></form></body></html>");
        return Reply.text(200, "text/html; charset=utf-8", html.toString());
    }
}
