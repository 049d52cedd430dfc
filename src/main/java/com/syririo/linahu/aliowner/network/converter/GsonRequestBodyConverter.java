/*
 * Serialises a request value to JSON with a Gson TypeAdapter into an in-memory buffer, then wraps
 * the bytes as a RequestBody tagged application/json with a UTF-8 charset.
 */
package com.syririo.linahu.aliowner.network.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import okio.Buffer;
import retrofit2.Converter;

final class GsonRequestBodyConverter<T> implements Converter<T, RequestBody> {

    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final Gson gson;
    private final TypeAdapter<T> adapter;

    GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        Buffer buffer = new Buffer();
        // The writer encodes as UTF-8 to match the charset declared in MEDIA_TYPE.
        Writer writer = new OutputStreamWriter(buffer.outputStream(),UTF_8);
        JsonWriter jsonWriter = gson.newJsonWriter(writer);
        adapter.write(jsonWriter,value);
        // Closing the JsonWriter flushes the OutputStreamWriter into the buffer, so it must come
        // before readByteString or the body could be empty or cut short.
        jsonWriter.close();
        // readByteString drains the buffer into an immutable ByteString, so the resulting body can
        // be written more than once.
        return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
    }
}
