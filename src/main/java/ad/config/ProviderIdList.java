package ad.config;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

public class ProviderIdList {

    public List<String> ids = new ArrayList<>();

    public static ProviderIdList parse(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        ProviderIdList list = new ProviderIdList();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                list.ids.add(array.optString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }
}
