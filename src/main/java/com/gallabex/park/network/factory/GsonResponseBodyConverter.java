/*
 * Retrofit converter that reads the whole response body as text and parses it twice. It first
 * parses the text as a plain HttpResponse only to check success. On failure it throws a
 * WebServiceException with the response's code and message, so the call fails before the caller
 * sees any data. On success it parses the same text again with the target type's adapter and
 * returns the result.
 */
package com.gallabex.park.network.factory;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.gallabex.park.model.HttpResponse;
import com.yc.framework.android.core.exception.WebServiceException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import retrofit2.Converter;

final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        try {
            // string() consumes the body, so the text is kept here and read again from memory
            // below instead of from the body.
            String json = value.string();

            HttpResponse httpResponse = gson.fromJson(json, HttpResponse.class);
            if (!httpResponse.isSuccess()) {
                value.close();
                throw new WebServiceException(httpResponse.getCode(), httpResponse.getMessage());
            }

            MediaType contentType = value.contentType();
            // Uses the charset from the Content-Type header when one is present, else UTF-8;
            // encoding and decoding with the same charset gives the adapter the same text that was
            // checked above.
            Charset charset = contentType != null ? contentType.charset(StandardCharsets.UTF_8) : StandardCharsets.UTF_8;
            InputStream inputStream = new ByteArrayInputStream(json.getBytes(charset));
            Reader reader = new InputStreamReader(inputStream, charset);
            JsonReader jsonReader = gson.newJsonReader(reader);
            return adapter.read(jsonReader);
        } finally {
            // Runs whether the adapter returns, the failure is thrown, or parsing throws.
            value.close();
        }
    }
}
