/*
 * Reads the whole response as text and parses it as a JSON envelope with "code", "msg" and "data".
 * Any non-zero code is thrown as ApiException. On code 0 the full envelope, not only "data", is
 * handed to the TypeAdapter, so T must model the envelope itself.
 */
package com.syririo.linahu.aliowner.network.converter;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.syririo.linahu.aliowner.network.exception.ApiException;
import com.syririo.linahu.aliowner.util.GsonUtils;

import okhttp3.ResponseBody;

import java.io.IOException;

import retrofit2.Converter;

final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final TypeAdapter<T> adapter;

    GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
      // string() reads the body to the end, so it is closed right after and cannot be read again.
      String response = value.string();
        System.out.println(response);
        value.close();
        JsonObject jsonObject = GsonUtils.toJsonObject(response);
        // A missing "code" throws NullPointerException here; a non-zero code, for example 2 with
        // msg "x", becomes ApiException(2, "x").
        if(jsonObject.get("code").getAsInt() !=0){
            // Fills in a default message so that getAsString on the next lines does not hit a
            // missing element.
            if (jsonObject.get("msg") == null){
                jsonObject.addProperty("msg","出错啦");
            }
            throw new ApiException(jsonObject.get("code").getAsInt(),jsonObject.get("msg").getAsString());
        }else{
            // A null "data" is replaced by an empty object, or an empty array when the adapter
            // expects a list, so the adapter builds an empty payload rather than null; a missing
            // "data" key throws here.
            if (jsonObject.get("data").isJsonNull() || jsonObject.get("data").equals("null")){
                jsonObject.add("data",new JsonObject());
                try {
                    // First tries "data" as an empty object; if the adapter rejects an object, as
                    // for a list type, the catch swaps in an empty array and the final fromJson
                    // below retries with it.
                    return adapter.fromJson(jsonObject.toString());
                } catch (JsonSyntaxException | IllegalStateException e) {
                    jsonObject.add("data",new JsonArray());
                }
            }
        }
        System.out.println(jsonObject.toString());
        // Reached either with the original "data" or with the empty array put in by the catch
        // above.
        return adapter.fromJson(jsonObject.toString());
    }
}
