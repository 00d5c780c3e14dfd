/*
 * Sends a byte payload as an HTTP POST through a shared RPC client and returns the status code and
 * body text. init must run first to create the static client; without it, post fails. Each post
 * builds a client from it with a connect and read timeout, a URL interceptor and the
 * CertificateHelper setup, runs the request synchronously, and reads the whole body into a Result.
 */
package com.didi.loc.business.network;

import android.content.Context;

import com.didi.map.certificateencryption.CertificateHelper;
import com.didi.map.nettransformation.UrlRpcInterceptorV2;
import com.didichuxing.foundation.io.StringDeserializer;
import com.didichuxing.foundation.net.MimeType;
import com.didichuxing.foundation.net.http.HttpBody;
import com.didichuxing.foundation.net.http.HttpEntity;
import com.didichuxing.foundation.net.http.HttpMethod;
import com.didichuxing.foundation.net.rpc.http.HttpRpcClient;
import com.didichuxing.foundation.net.rpc.http.HttpRpcRequest;
import com.didichuxing.foundation.net.rpc.http.HttpRpcResponse;
import com.didichuxing.foundation.rpc.RpcServiceFactory;

import java.io.IOException;

public class HttpUploader {

    private static HttpRpcClient client;
    /**
     * Used for both the connect and the read timeout: 10 * 1000 gives 10000 ms, ten seconds each.
     */
    private static int             timeoutMs = 10 * 1000;

    public static void init(Context context) {
        client = (HttpRpcClient) new RpcServiceFactory(context).getRpcClient("http");
    }

    public static Result post(String url, byte[] content) throws IOException {
        try {
            HttpBody body = HttpBody
                    .create(MimeType.parse("application/x-www-form-urlencoded"), content);

            HttpRpcRequest request = new HttpRpcRequest.Builder()
                    .setUrl(url)
                    .setMethod(HttpMethod.POST, body)
                    .addHeader("Content-Encoding", "gzip")
                    .addHeader("Encode-Version", "1.0").build();

            // A new builder is made on every call, so the timeouts and interceptor are set again
            // for each post.
            HttpRpcClient.Builder builder = client.newBuilder();
            builder.setConnectTimeout(HttpUploader.timeoutMs).setReadTimeout(HttpUploader.timeoutMs)
                    .addInterceptor(new UrlRpcInterceptorV2());
            HttpRpcResponse response = CertificateHelper.apply(builder).build()
                    .newRpc(request).execute();

            Result result = new Result();
            result.code = response.getStatus();
            HttpEntity entity = response.getEntity();
            // Closes the entity even when reading the body throws.
            try {
                result.body = new StringDeserializer().deserialize(entity.getContent());
            } finally {
                entity.close();
            }

            return result;
        } catch (Throwable e) {
           throw new IOException(e);
        }
    }

    public static class Result {
        public int code = 0;
        public String body = null;
    }
}
