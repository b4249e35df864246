/*
 * Builds Retrofit RestAdapters for a given base URL with logging turned off and a Gson converter.
 * The converter uses a ForeignCollectionExclusion strategy and custom adapters for both boxed and
 * primitive booleans and integers. Each createRestAdapter call creates a new builder, Gson and
 * converter.
 */
package com.velnevio.mydefaultpname.api;

import com.velnevio.mydefaultpname.network.BooleanAdapter;
import com.velnevio.mydefaultpname.network.EventScribeEndpoint;
import com.velnevio.mydefaultpname.network.IntegerAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit.RestAdapter;
import retrofit.converter.GsonConverter;

/**
 * 暴露进行网络连接的公共服务的API类
 */
public final class RestClient {
    /**
     * 全局EventScribeEndpoint服务对象
     */
    private static volatile EventScribeEndpoint sharedService = null;

    /**
     * 使用所提供的请求基本地址创建一个RestAdapter
     *
     * @param baseUrl 提供的基本地址
     * @return 返回创建好的RestAdapter对象实例
     */
    public static RestAdapter createRestAdapter(final String baseUrl) {
        // NONE means requests and responses are not logged; raise this level to inspect traffic.
        final RestAdapter.LogLevel logLevel = RestAdapter.LogLevel.NONE;
        final RestAdapter.Builder builder = new RestAdapter.Builder().setEndpoint(baseUrl)
                                                                     .setLogLevel(logLevel);
        final GsonConverter         converter;
        // Each adapter is registered for both the boxed and the primitive type, because Gson
        // matches adapters by exact type and would use its default handling for whichever type was
        // left out.
        final BooleanAdapter        booleanTypeAdapter    = new BooleanAdapter();
        final IntegerAdapter        integerTypeAdapter    = new IntegerAdapter();
        // 创建GsonBuilder类型对象
        final Gson gson = new GsonBuilder().setExclusionStrategies(new ForeignCollectionExclusion())
                                           .registerTypeAdapter(Boolean.class, booleanTypeAdapter)
                                           .registerTypeAdapter(boolean.class, booleanTypeAdapter)
                                           .registerTypeAdapter(Integer.class, integerTypeAdapter)
                                           .registerTypeAdapter(int.class, integerTypeAdapter)
                                           .create();
        converter = new GsonConverter(gson);
        // The converter has to be set before build so that responses are parsed with the
        // customised Gson.
        return builder.setConverter(converter)
                      .build();
    }
}
