/*
 * Parses two flags from JSON whose key names come from CryptUtils.decrypt. Empty input gives null;
 * malformed JSON gives an object with both flags false.
 */
package ad.config;

import android.text.TextUtils;

import com.to.base.common.CryptUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class FlagConfig {

    public boolean firstFlag;
    public boolean secondFlag;

    public static FlagConfig fromJson(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        FlagConfig conf = new FlagConfig();
        try {
            JSONObject root = new JSONObject(json);
            // A flag is true only when its key holds exactly 1; absent keys read as 0.
            conf.firstFlag = root.optInt(CryptUtils.decrypt("")) == 1;
            conf.secondFlag = root.optInt(CryptUtils.decrypt("")) == 1;

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return conf;
    }

}
