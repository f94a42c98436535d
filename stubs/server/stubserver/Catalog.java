package stubserver;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in data for the shop's backend: its own small catalogue (categories, products), the
 * provinces that postal codes 01000-52999 fall in (town, coordinates, warehouse; the Canary
 * Islands, Ceuta and Melilla have no delivery service) and one shop per province capital.
 */
final class Catalog {

    /** A province: its two-digit postal prefix, capital, coordinates and serving warehouse (null = no service). */
    record Province(String prefix, String town, double lat, double lon, String warehouse) {
        String postalCode() { return prefix + "001"; }
    }

    record Category(int id, String name, int parent, int level, int order) { }

    /**
     * A product. price is per unit, or per kg when byWeight; sizeFormat and unitSize describe
     * one unit ("l" 1.5 = a 1.5 l bottle); limit is the most units one order may have. An unpublished
     * product (flag "u") is no longer sold: it stays in the carts that hold it, but no list, search
     * or suggestion shows it.
     */
    record Product(String id, int category, String name, String packaging, double price, boolean byWeight,
                   String sizeFormat, double unitSize, String brand, String origin,
                   boolean water, boolean ageCheck, boolean newArrival, int limit, boolean published) { }

    static final List<Province> PROVINCES = new ArrayList<>();
    static final Map<Integer, Category> CATEGORIES = new LinkedHashMap<>();
    static final Map<String, Product> PRODUCTS = new LinkedHashMap<>();
    /** The weekdays (1 Monday .. 6 Saturday) on which a product isn't sold, by product id: the lettuce isn't on Mondays. */
    static final Map<String, List<Integer>> NOT_SOLD_ON = Map.of("1102", List.of(1));

    private static void province(String prefix, String town, double lat, double lon, String warehouse) {
        PROVINCES.add(new Province(prefix, town, lat, lon, warehouse));
    }

    private static void category(int id, String name, int parent, int order) {
        int level = parent == 0 ? 0 : CATEGORIES.get(parent).level() + 1;
        CATEGORIES.put(id, new Category(id, name, parent, level, order));
    }

    private static void product(String id, int category, String name, String packaging, double price, boolean byWeight,
                                String sizeFormat, double unitSize, String brand, String origin, String flags) {
        product(id, category, name, packaging, price, byWeight, sizeFormat, unitSize, brand, origin, flags, 999);
    }

    private static void product(String id, int category, String name, String packaging, double price, boolean byWeight,
                                String sizeFormat, double unitSize, String brand, String origin, String flags, int limit) {
        PRODUCTS.put(id, new Product(id, category, name, packaging, price, byWeight, sizeFormat, unitSize, brand, origin,
                flags.contains("w"), flags.contains("a"), flags.contains("n"), limit, !flags.contains("u")));
    }

    static {
        province("01", "Vitoria-Gasteiz", 42.850, -2.672, "bio1");
        province("02", "Albacete", 38.994, -1.858, "vlc1");
        province("03", "Alicante", 38.345, -0.481, "vlc1");
        province("04", "Almeria", 36.834, -2.464, "svq1");
        province("05", "Avila", 40.656, -4.700, "mad1");
        province("06", "Badajoz", 38.879, -6.970, "svq1");
        province("07", "Palma", 39.570, 2.650, "pmi1");
        province("08", "Barcelona", 41.388, 2.170, "bcn1");
        province("09", "Burgos", 42.344, -3.697, "bio1");
        province("10", "Caceres", 39.476, -6.372, "mad1");
        province("11", "Cadiz", 36.527, -6.289, "svq1");
        province("12", "Castellon de la Plana", 39.986, -0.051, "vlc1");
        province("13", "Ciudad Real", 38.986, -3.927, "mad1");
        province("14", "Cordoba", 37.888, -4.779, "svq1");
        province("15", "A Coruna", 43.362, -8.411, "vgo1");
        province("16", "Cuenca", 40.070, -2.137, "mad1");
        province("17", "Girona", 41.979, 2.821, "bcn1");
        province("18", "Granada", 37.177, -3.599, "svq1");
        province("19", "Guadalajara", 40.633, -3.166, "mad1");
        province("20", "Donostia", 43.318, -1.981, "bio1");
        province("21", "Huelva", 37.261, -6.945, "svq1");
        province("22", "Huesca", 42.136, -0.408, "zaz1");
        province("23", "Jaen", 37.780, -3.785, "svq1");
        province("24", "Leon", 42.599, -5.567, "vgo1");
        province("25", "Lleida", 41.617, 0.620, "bcn1");
        province("26", "Logrono", 42.466, -2.445, "bio1");
        province("27", "Lugo", 43.012, -7.556, "vgo1");
        province("28", "Madrid", 40.417, -3.704, "mad1");
        province("29", "Malaga", 36.721, -4.421, "svq1");
        province("30", "Murcia", 37.992, -1.131, "vlc1");
        province("31", "Pamplona", 42.812, -1.646, "bio1");
        province("32", "Ourense", 42.336, -7.864, "vgo1");
        province("33", "Oviedo", 43.361, -5.849, "vgo1");
        province("34", "Palencia", 42.010, -4.528, "mad1");
        province("35", "Las Palmas de Gran Canaria", 28.124, -15.430, null);
        province("36", "Pontevedra", 42.431, -8.644, "vgo1");
        province("37", "Salamanca", 40.970, -5.664, "mad1");
        province("38", "Santa Cruz de Tenerife", 28.464, -16.251, null);
        province("39", "Santander", 43.462, -3.810, "bio1");
        province("40", "Segovia", 40.948, -4.118, "mad1");
        province("41", "Sevilla", 37.389, -5.984, "svq1");
        province("42", "Soria", 41.764, -2.465, "zaz1");
        province("43", "Tarragona", 41.119, 1.245, "bcn1");
        province("44", "Teruel", 40.345, -1.106, "zaz1");
        province("45", "Toledo", 39.863, -4.027, "mad1");
        province("46", "Valencia", 39.470, -0.376, "vlc1");
        province("47", "Valladolid", 41.652, -4.724, "mad1");
        province("48", "Bilbao", 43.263, -2.935, "bio1");
        province("49", "Zamora", 41.503, -5.744, "mad1");
        province("50", "Zaragoza", 41.649, -0.889, "zaz1");
        province("51", "Ceuta", 35.889, -5.321, null);
        province("52", "Melilla", 35.292, -2.938, null);

        category(1, "Fruta y verdura", 0, 1);
        category(11, "Fruta", 1, 1);
        category(111, "Fruta de temporada", 11, 1);
        category(12, "Verdura", 1, 2);
        category(121, "Hortalizas", 12, 1);
        category(2, "Leche, huevos y yogures", 0, 2);
        category(21, "Leche", 2, 1);
        category(211, "Leche de vaca", 21, 1);
        category(22, "Huevos y yogures", 2, 2);
        category(221, "Huevos", 22, 1);
        category(222, "Yogures", 22, 2);
        category(3, "Agua y bebidas", 0, 3);
        category(31, "Agua", 3, 1);
        category(311, "Agua mineral", 31, 1);
        category(32, "Refrescos y cerveza", 3, 2);
        category(321, "Refrescos", 32, 1);
        category(322, "Cerveza", 32, 2);
        category(4, "Panaderia", 0, 4);
        category(41, "Pan", 4, 1);
        category(411, "Pan del dia", 41, 1);

        product("1001", 111, "Platano de Canarias", "Granel", 2.35, true, "kg", 1, null, "Espana", "");
        product("1002", 111, "Manzana Golden", "Bolsa", 2.10, false, "kg", 1.5, "Huerta Norte", "Espana", "");
        product("1003", 111, "Naranja de zumo", "Malla", 3.20, false, "kg", 3, "Citricos del Sur", "Espana", "n");
        product("1004", 111, "Kiwi verde", "Bandeja", 2.95, false, "kg", 0.5, "Huerta Norte", "Nueva Zelanda", "u");
        product("1101", 121, "Tomate rama", "Granel", 2.49, true, "kg", 1, null, "Espana", "");
        product("1102", 121, "Lechuga iceberg", "Pieza", 0.95, false, "units", 1, "Huerta Norte", "Espana", "");
        product("1103", 121, "Zanahorias", "Bolsa", 1.15, false, "kg", 1, "Huerta Norte", "Espana", "");
        product("2001", 211, "Leche entera", "Brick", 0.92, false, "l", 1, "Granja Alta", "Espana", "");
        product("2002", 211, "Leche semidesnatada pack-6", "Pack", 5.34, false, "l", 6, "Granja Alta", "Espana", "");
        product("2101", 221, "Huevos frescos L", "Estuche", 2.60, false, "dozen", 1, "Granja Alta", "Espana", "", 4);
        product("2102", 222, "Yogur natural pack-6", "Pack", 1.20, false, "kg", 0.75, "Granja Alta", "Espana", "n");
        product("3001", 311, "Agua mineral natural", "Botella", 0.39, false, "l", 1.5, "Fuente Clara", "Espana", "w");
        product("3002", 311, "Agua mineral natural pack-6", "Pack", 2.10, false, "l", 9, "Fuente Clara", "Espana", "w");
        product("3101", 321, "Refresco de cola", "Botella", 1.55, false, "l", 2, "Burbuja", "Espana", "");
        product("3102", 321, "Refresco de limon", "Lata", 0.55, false, "l", 0.33, "Burbuja", "Espana", "n");
        product("3201", 322, "Cerveza rubia lata", "Lata", 0.62, false, "l", 0.33, "Cebada Dorada", "Espana", "a");
        product("4001", 411, "Barra de pan", "Pieza", 0.60, false, "kg", 0.25, null, "Espana", "");
        product("4002", 411, "Pan de molde", "Paquete", 1.45, false, "kg", 0.45, "Horno Real", "Espana", "");
    }

    private Catalog() { }

    /** The province of a served-format postal code (5 digits, 01000-52999), or null. */
    static Province province(String postalCode) {
        if (postalCode == null || !postalCode.matches("0[1-9][0-9]{3}|[1-4][0-9]{4}|5[0-2][0-9]{3}")) return null;
        for (Province p : PROVINCES) if (postalCode.startsWith(p.prefix())) return p;
        return null;
    }

    static Province nearest(double lat, double lon) {
        Province best = null;
        for (Province p : PROVINCES) if (best == null || distance(p, lat, lon) < distance(best, lat, lon)) best = p;
        return best;
    }

    static Province byTown(String town) {
        String key = fold(town);
        for (Province p : PROVINCES) if (!key.isEmpty() && fold(p.town()).equals(key)) return p;
        return null;
    }

    static double distance(Province p, double lat, double lon) {
        double dLat = p.lat() - lat, dLon = (p.lon() - lon) * Math.cos(Math.toRadians(lat));
        return Math.sqrt(dLat * dLat + dLon * dLon);
    }

    /** The category path from the top level down to the given category. */
    static List<Category> path(int categoryId) {
        List<Category> path = new ArrayList<>();
        for (Category c = CATEGORIES.get(categoryId); c != null; c = CATEGORIES.get(c.parent())) path.add(0, c);
        return path;
    }

    static List<Category> children(int parent) {
        List<Category> children = new ArrayList<>();
        for (Category c : CATEGORIES.values()) if (c.parent() == parent) children.add(c);
        return children;
    }

    static List<Product> productsUnder(int categoryId) {
        List<Product> products = new ArrayList<>();
        for (Product p : PRODUCTS.values()) {
            if (!p.published()) continue;
            for (Category c : path(p.category())) if (c.id() == categoryId) { products.add(p); break; }
        }
        return products;
    }

    /** Lower case, accents and punctuation dropped: how search and town lookups compare words. */
    static String fold(String text) {
        if (text == null) return "";
        return Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{M}", "")
                .toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", " ").trim();
    }
}
