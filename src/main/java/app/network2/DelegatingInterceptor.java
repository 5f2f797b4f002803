package app.network2;

import okhttp3.Interceptor;
import okhttp3.Response;

import app.config2.QubMobileConfigDto;

/**
 * An OkHttp interceptor whose kind, fixed at construction, picks one of two config interceptor
 * functions. Each function is given the config DTO and the chain.
 */
public final class DelegatingInterceptor implements Interceptor {
    public final QubMobileConfigDto delegate;
    public final int interceptorKind;

    public DelegatingInterceptor(QubMobileConfigDto dto, int kind) {
        this.interceptorKind = kind;
        this.delegate = dto;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) {
        int kind = this.interceptorKind;
        QubMobileConfigDto dto = this.delegate;
        switch (kind) {
            case 0:
                return RetrofitProviderKt.secondConfigInterceptor(dto, chain);
            default:
                // Any kind other than 0, such as 1 or -1, goes to this branch.
                return RetrofitProviderKt.thirdConfigInterceptor(dto, chain);
        }
    }
}
