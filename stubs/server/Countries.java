// Stands in for the backend's country calling-code list (GET /v1/common/countries): the entries the
// app's CountryCodeEntity parses, {code "0086", name, icon}, names from the JDK's Chinese locale data.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Locale;

/** ISO region and calling code pairs; names and flag icons are worked out from the region code. */
public final class Countries {
    private static final String TABLE =
            "CN86 HK852 MO853 TW886 US1 CA1 GB44 IE353 FR33 DE49 IT39 ES34 PT351 NL31 BE32 LU352 CH41 AT43 "
                    + "SE46 NO47 DK45 FI358 IS354 PL48 CZ420 HU36 RO40 GR30 UA380 RU7 TR90 IL972 AE971 SA966 "
                    + "QA974 EG20 ZA27 NG234 KE254 MA212 JP81 KR82 SG65 MY60 TH66 VN84 PH63 ID62 KH855 LA856 "
                    + "MM95 IN91 PK92 BD880 LK94 NP977 MN976 KZ7 AU61 NZ64 BR55 AR54 MX52 CL56 CO57 PE51";

    private Countries() {
    }

    public static JsonArray list() {
        JsonArray a = new JsonArray();
        Locale zh = Locale.SIMPLIFIED_CHINESE;
        for (String e : TABLE.split(" ")) {
            String iso = e.substring(0, 2);
            String dial = e.substring(2);
            JsonObject o = new JsonObject();
            o.addProperty("code", "00" + dial);
            o.addProperty("name", new Locale("", iso).getDisplayCountry(zh));
            o.addProperty("icon", flag(iso));
            a.add(o);
        }
        return a;
    }

    /** The flag emoji of a two-letter region code (regional indicator symbols). */
    static String flag(String iso) {
        StringBuilder sb = new StringBuilder();
        for (char c : iso.toCharArray()) sb.appendCodePoint(0x1F1E6 + (c - 'A'));
        return sb.toString();
    }
}
