// Replacement shop server: a user's delivery addresses and the country, region and postal code look-ups.
package com.peldetec.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves a user's delivery addresses, kept in the Store's "addresses" list and tied to the owner
 * by customer_id, together with look-ups over "countries" (each with a nested "regions" array) and
 * "postal_codes" rows. Status 1 marks the default address, and setDefault sets it on the chosen
 * address and clears it on the user's others. A user's first saved address becomes the default,
 * and deleting the default passes the mark to the first address left. With type "2", country lists
 * keep only countries whose transport is 1. view copies an address and adds the country, region,
 * county and place names for replies.
 */
final class AddressApi {
    private AddressApi() {
    }

    static void register(ShopServer s) {
        s.post("customer/getAddressNew", AddressApi::list);
        s.post("customer/saveAddressNewVersion", AddressApi::save);
        s.post("customer/delAddress", AddressApi::delete);
        s.post("customer/defaultAddress", AddressApi::makeDefault);
        s.post("Country/getCountryList", AddressApi::countries);
        s.post("Country/getCountryAreaList", AddressApi::countryAreas);
        s.post("Country/getCountryRegionList", r -> regionList(r, "country_id"));
        s.post("Country/getAddressCountryRegionList", r -> regionList(r, "country"));
        s.post("Country/getAddressCountryCountyList", AddressApi::counties);
        s.post("Country/getAddressCountryPlacenameListNew", AddressApi::places);
        s.post("Country/getAddressCountryPostalcodeDetail", AddressApi::postalCode);
    }

    private static Object list(Req r) {
        JsonArray out = new JsonArray();
        for (JsonObject a : mine(r.store, r.user())) out.add(view(r.store, a));
        JsonObject o = new JsonObject();
        o.add("address", out);
        return o;
    }

    /** Adds an address, or edits it when address_id names one of the user's; status 1 makes it the default. */
    private static Object save(Req r) {
        JsonObject u = r.user();
        JsonObject country = r.store.find("countries", "country_id", r.need("country"));
        if (country == null) throw ApiError.bad("Please choose a country");
        JsonObject region = region(country, r.need("state"));
        if (region == null) throw ApiError.bad("Please choose a state or region");
        String zipcode = r.has("zipcode") ? r.str("zipcode") : r.need("postalcode");
        JsonObject postal = r.store.find("postal_codes", "postalcode", zipcode);
        List<JsonObject> mine = mine(r.store, u);
        JsonObject a = r.has("address_id") && !"0".equals(r.str("address_id")) ? own(r, u) : new JsonObject();
        if (!a.has("address_id")) {
            a.addProperty("address_id", r.store.nextId("addresses", "address_id"));
            a.add("customer_id", u.get("customer_id"));
            a.addProperty("status", mine.isEmpty() ? 1 : 0);
            r.store.list("addresses").add(a);
        }
        for (String k : new String[]{"first_name", "last_name", "phone", "address1"}) a.addProperty(k, r.need(k));
        a.addProperty("email", r.str("email"));
        a.addProperty("address2", r.str("address2"));
        a.addProperty("city", r.str("city"));
        a.add("country_id", country.get("country_id"));
        a.add("region_id", region.get("region_id"));
        a.addProperty("zipcode", zipcode);
        a.addProperty("county_id", postal == null ? "" : postal.get("county_id").getAsString());
        a.addProperty("placename_id", postal == null ? "" : postal.get("placename_id").getAsString());
        if ("1".equals(r.str("status"))) setDefault(r.store, u, a);
        return "Saved";
    }

    private static Object delete(Req r) {
        JsonObject u = r.user();
        JsonObject a = own(r, u);
        r.store.list("addresses").remove(a);
        List<JsonObject> rest = mine(r.store, u);
        if (a.get("status").getAsInt() == 1 && !rest.isEmpty()) setDefault(r.store, u, rest.get(0));
        return "Deleted";
    }

    private static Object makeDefault(Req r) {
        JsonObject u = r.user();
        setDefault(r.store, u, own(r, u));
        return "Saved";
    }

    private static Object countries(Req r) {
        boolean shipping = "2".equals(r.str("type"));
        JsonArray out = new JsonArray();
        for (JsonObject c : r.store.all("countries", c -> !shipping || c.get("transport").getAsInt() == 1)) {
            JsonObject o = new JsonObject();
            o.add("country_id", c.get("country_id"));
            o.add("name", c.get("name"));
            o.add("area_code", c.get("area_code"));
            out.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("country_list", out);
        return o;
    }

    private static Object countryAreas(Req r) {
        boolean shipping = "2".equals(r.str("type"));
        JsonArray out = new JsonArray();
        for (JsonObject c : r.store.all("countries", c -> !shipping || c.get("transport").getAsInt() == 1)) {
            JsonObject o = new JsonObject();
            o.add("country_id", c.get("country_id"));
            o.add("name", c.get("name"));
            o.add("region_list", regions(c));
            out.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("country_area_list", out);
        return o;
    }

    private static Object regionList(Req r, String key) {
        String id = r.has(key) ? r.str(key) : "1";
        JsonObject country = r.store.find("countries", "country_id", id);
        if (country == null) throw ApiError.bad("Please choose a country");
        JsonObject o = new JsonObject();
        o.add("country_area_list", regions(country));
        return o;
    }

    private static Object counties(Req r) {
        String region = r.need("region_id");
        Map<String, JsonObject> out = new LinkedHashMap<>();
        for (JsonObject p : r.store.all("postal_codes", p -> p.get("region_id").getAsString().equals(region))) {
            JsonObject c = new JsonObject();
            c.add("county_id", p.get("county_id"));
            c.add("name", p.get("county"));
            out.put(p.get("county_id").getAsString(), c);
        }
        JsonObject o = new JsonObject();
        o.add("county_list", ShopServer.array(out.values()));
        return o;
    }

    private static Object places(Req r) {
        String county = r.need("county_id");
        JsonArray out = new JsonArray();
        for (JsonObject p : r.store.all("postal_codes", p -> p.get("county_id").getAsString().equals(county))) {
            JsonObject c = new JsonObject();
            c.add("placename_id", p.get("placename_id"));
            c.add("name", p.get("placename"));
            c.add("postalcode", p.get("postalcode"));
            out.add(c);
        }
        JsonObject o = new JsonObject();
        o.add("placename_list", out);
        return o;
    }

    private static Object postalCode(Req r) {
        JsonObject p = r.store.find("postal_codes", "postalcode", r.need("postalcode"));
        if (p == null) throw ApiError.bad("This postal code cannot be found");
        JsonObject country = r.store.get("countries", "country_id", p.get("country_id").getAsString(), "Country");
        JsonObject region = region(country, p.get("region_id").getAsString());
        JsonObject d = new JsonObject();
        d.add("postalcode", p.get("postalcode"));
        d.add("name", p.get("postalcode"));
        d.add("state", region.get("region_id"));
        d.add("state_en", region.get("name"));
        d.add("state_zh", region.get("name_zh"));
        d.add("county", p.get("county"));
        d.add("placename", p.get("placename"));
        d.add("placename_id", p.get("placename_id"));
        JsonObject o = new JsonObject();
        o.add("postalcode_detail", d);
        return o;
    }

    // --- helpers

    /** The address as the app's AddressBean reads it, with the country and region names filled in. */
    static JsonObject view(Store store, JsonObject a) {
        JsonObject v = ShopServer.copy(a);
        JsonObject country = store.find("countries", "country_id", a.get("country_id").getAsString());
        JsonObject region = country == null ? null : region(country, a.get("region_id").getAsString());
        JsonObject postal = store.find("postal_codes", "postalcode", a.get("zipcode").getAsString());
        v.addProperty("country_name", country == null ? "" : country.get("name").getAsString());
        v.addProperty("region_name", region == null ? "" : region.get("name").getAsString());
        v.addProperty("state", region == null ? "" : region.get("region_id").getAsString());
        v.addProperty("countyname", postal == null ? "" : postal.get("county").getAsString());
        v.addProperty("placename", postal == null ? "" : postal.get("placename").getAsString());
        v.addProperty("name", a.get("first_name").getAsString() + " " + a.get("last_name").getAsString());
        v.addProperty("msg", "");
        return v;
    }

    static List<JsonObject> mine(Store store, JsonObject u) {
        int id = u.get("customer_id").getAsInt();
        return store.all("addresses", a -> a.get("customer_id").getAsInt() == id);
    }

    private static JsonObject own(Req r, JsonObject u) {
        String id = r.need("address_id");
        for (JsonObject a : mine(r.store, u)) {
            if (a.get("address_id").getAsString().equals(id)) return a;
        }
        throw ApiError.bad("This address does not exist");
    }

    private static void setDefault(Store store, JsonObject u, JsonObject chosen) {
        for (JsonObject a : mine(store, u)) a.addProperty("status", a == chosen ? 1 : 0);
    }

    private static JsonArray regions(JsonObject country) {
        JsonArray out = new JsonArray();
        for (JsonElement e : country.getAsJsonArray("regions")) {
            JsonObject reg = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.add("region_id", reg.get("region_id"));
            o.add("name", reg.get("name"));
            out.add(o);
        }
        return out;
    }

    private static JsonObject region(JsonObject country, String regionId) {
        for (JsonElement e : country.getAsJsonArray("regions")) {
            if (e.getAsJsonObject().get("region_id").getAsString().equals(regionId)) return e.getAsJsonObject();
        }
        return null;
    }
}
