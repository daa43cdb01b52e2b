/*
 * Forwards Retrofit's converter lookups to one wrapped factory, passing the type, every annotation
 * array and the Retrofit instance through unchanged.
 */
package cn.com.nd.mzorkbox.api;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Wraps the converter factory of the ApiService client. Each call hands the wrapped factory the
 * method's annotations, so the runtime markers of ApiService (CategoryEndpoint on the category
 * lists and the status check) reach it; Gson reads marked and unmarked replies alike.
 */
public final class AnnotatedConverterFactory extends Converter.Factory {
    private final Converter.Factory factory;

    /**
     * Private, so instances are made only through create.
     */
    private AnnotatedConverterFactory(Converter.Factory factory) {
        this.factory = factory;
    }

    public static AnnotatedConverterFactory create(Converter.Factory factory) {
        return new AnnotatedConverterFactory(factory);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Returns whatever the wrapped factory returns. A null return makes Retrofit try the next
        // registered factory.
        return factory.responseBodyConverter(type, annotations, retrofit);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        // Both the parameter and the method annotations are passed on, so the wrapped factory sees
        // what Retrofit sees.
        return factory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }
}
