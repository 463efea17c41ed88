/*
 * Builds a fresh ordered map of twenty-one OCR field descriptors. Each key is paired with an
 * InvoiceDetailEntity whose label comes from SAKIUtils.getLocalLanguage. The lookup runs on every
 * getData call, so the labels reflect whatever SAKIUtils returns at that moment rather than values
 * captured when the object was built.
 */
package com.mellevel.bipolite.entity.invoice;

import android.content.Context;

import com.mellevel.bipolite.utils.SAKIUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public class OCRData {

    private Context context;
    public OCRData(Context context){
        this.context = context;
    }

    /**
     * Returns a new LinkedHashMap on each call, so a caller may change it without affecting later
     * calls. Iteration follows insertion order, from code first to item_names last. No key
     * repeats, so every put adds a new entry and none is overwritten.
     */
    public Map<String,InvoiceDetailEntity> getData(){
        Map<String,InvoiceDetailEntity> detailEntityMap = new LinkedHashMap<>();
        // In every entry the map key and the first constructor argument are the same string. Keep
        // the two in step when adding or renaming a field.
        detailEntityMap.put("code",new InvoiceDetailEntity("code", SAKIUtils.getLocalLanguage("TGY7QQ"),"","",false,false));
        detailEntityMap.put("pretax_amount",new InvoiceDetailEntity("pretax_amount",SAKIUtils.getLocalLanguage("L248AH"),"","",false,false));
        detailEntityMap.put("tax",new InvoiceDetailEntity("tax",SAKIUtils.getLocalLanguage("KP08TS"),"","",false,false));
        detailEntityMap.put("check_code",new InvoiceDetailEntity("check_code",SAKIUtils.getLocalLanguage("QYF7V0"),"","",false,false));
        detailEntityMap.put("buyer_id",new InvoiceDetailEntity("buyer_id",SAKIUtils.getLocalLanguage("RJSH5N"),"","",false,false));
        detailEntityMap.put("buyer_tax_id",new InvoiceDetailEntity("buyer_tax_id",SAKIUtils.getLocalLanguage("RR72F7"),"","",false,false));
        // This is the only entry that passes true as the fifth argument. Every other entry passes
        // false for both trailing flags.
        detailEntityMap.put("company_seal",new InvoiceDetailEntity("company_seal",SAKIUtils.getLocalLanguage("VZM92O"),"","",true,false));
        detailEntityMap.put("time_geton",new InvoiceDetailEntity("time_geton",SAKIUtils.getLocalLanguage("9XQ6F2"),"","",false,false));
        detailEntityMap.put("time_getoff",new InvoiceDetailEntity("time_getoff",SAKIUtils.getLocalLanguage("ZWDV0Q"),"","",false,false));
        detailEntityMap.put("user_name",new InvoiceDetailEntity("user_name",SAKIUtils.getLocalLanguage("1FWLCQ"),"","",false,false));
        detailEntityMap.put("user_id",new InvoiceDetailEntity("user_id",SAKIUtils.getLocalLanguage("1Q9963"),"","",false,false));
        detailEntityMap.put("insurance",new InvoiceDetailEntity("insurance",SAKIUtils.getLocalLanguage("AB02O5"),"","",false,false));
        detailEntityMap.put("license_plate",new InvoiceDetailEntity("license_plate",SAKIUtils.getLocalLanguage("63HMO9"),"","",false,false));
        detailEntityMap.put("from",new InvoiceDetailEntity("from",SAKIUtils.getLocalLanguage("1YRB79"),"","",false,false));
        detailEntityMap.put("to",new InvoiceDetailEntity("to",SAKIUtils.getLocalLanguage("ETJQ7Q"),"","",false,false));
        detailEntityMap.put("station_geton",new InvoiceDetailEntity("station_geton",SAKIUtils.getLocalLanguage("5T7297"),"","",false,false));
        detailEntityMap.put("station_getoff",new InvoiceDetailEntity("station_getoff",SAKIUtils.getLocalLanguage("835CEV"),"","",false,false));
        // Unlike the other entries, buyer and number pass a second looked-up text as the third
        // argument instead of an empty string.
        detailEntityMap.put("buyer",new InvoiceDetailEntity("buyer",SAKIUtils.getLocalLanguage("EJK8HP"),SAKIUtils.getLocalLanguage("5540EZ"),"",false,false));
        detailEntityMap.put("number",new InvoiceDetailEntity("number",SAKIUtils.getLocalLanguage("Y3YYW5"),SAKIUtils.getLocalLanguage("6JFX3W"),"",false,false));
        detailEntityMap.put("name",new InvoiceDetailEntity("name",SAKIUtils.getLocalLanguage("V0K7SS"),"","",false,false));
        detailEntityMap.put("item_names",new InvoiceDetailEntity("item_names",SAKIUtils.getLocalLanguage("XR1IOK"),"","",false,false));
        // The map holds exactly twenty-one entries at this point.
        return detailEntityMap;
    }
}
