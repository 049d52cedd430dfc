/*
 * Plugs Gson into Retrofit by asking one shared Gson for a TypeAdapter for each body type and
 * wrapping it in the matching converter. Request bodies are written as JSON, and response bodies
 * go through the envelope check in GsonResponseBodyConverter before they are adapted.
 */
package com.syririo.linahu.aliowner.network.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class GsonConverterFactory extends Converter.Factory {


    /**
     * The constructor is private, so this is the only way to build the factory.
     */
    public static GsonConverterFactory create(Gson gson) {
        return new GsonConverterFactory(gson);
    }

    private final Gson gson;

    /**
     * Rejects a null Gson here, so a misconfigured factory fails when it is built rather than on
     * the first call.
     */
    private GsonConverterFactory(Gson gson) {
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Annotations are not read, so every body type, whatever its annotations, is handled as
        // JSON through this adapter.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonResponseBodyConverter(gson, adapter);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonRequestBodyConverter(gson, adapter);

    }
}
