/*
 * Turns a comma-separated list of service codes into letters through a lazily created singleton,
 * whose static map is filled when the instance is constructed.
 */
package com.solmelix.zhaozhaowang.ui.hunter;

import android.util.Log;

import com.solmelix.mylibrary.utils.JsonUtil;
import com.solmelix.mylibrary.utils.StringUtils;

import java.util.HashMap;

/**
 * 赏金猎人的服务类型
 */
public class HunterServiceType {
    private static HunterServiceType hunterServiceType;
    /**
     * The null key holds the fallback letter returned when nothing maps.
     */
    private static HashMap<String, String> hashMap = new HashMap<>();


    private HunterServiceType() {
        setHashMap();
    }

    public static HunterServiceType getIntance() {
        if (hunterServiceType == null) {
            hunterServiceType = new HunterServiceType();
        }
        return hunterServiceType;
    }


    private void setHashMap() {
        hashMap.put(null, "J");
        hashMap.put("1", "J");
        hashMap.put("2", "G");
    }

    /**
     * A single code is looked up directly, while several codes are joined by spaces and unknown
     * ones are skipped. For example, "1,2" gives "J G", "2,9" gives "G", and an empty or unmatched
     * result falls back to "J".
     */
    public String getValue(String services) {
        String value = "";
        if (!StringUtils.isObjectEmpty(services)) {
            String[] serviceArr = services.split(",");
            Log.e("----", JsonUtil.objectToJson(serviceArr));
            if (serviceArr.length == 1) {
                value = hashMap.get(serviceArr[0]);
            } else {
                for (String service : serviceArr) {
                    if (hashMap.get(service) == null) {
                        continue;
                    }
                    if (StringUtils.isObjectEmpty(value)) {
                        value = hashMap.get(service);
                    } else {
                        value = value + " " + hashMap.get(service);
                    }
                }
            }
        }
        return StringUtils.isObjectEmpty(value) ? hashMap.get(null) : value;
    }
}
