/*
 * Loads measure data over Retrofit and hands it to the attached view. postMeasureInit fetches on
 * IO and, through deliverFirst, passes the first result to postOnMeasureInitSuccess.
 * postMeasureClick reports a tap by sign and url.
 */
package com.dordelio.atom.network.presenter;

import com.dordelio.atom.network.IoSchedulerProvider;
import com.dordelio.atom.network.model.Measure;
import com.dordelio.atom.network.presenter.listener.MeasureListener;
import com.dordelio.qmjm.ClientQmjmApplication;
import com.dordelio.qmjm.R;

import nucleus.presenter.RxPresenter;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;
import rx.schedulers.Schedulers;

public class MeasurePresenter<V extends MeasureListener> extends RxPresenter<V> {
    /**
     * The base url is a string resource read through the static application context, so this
     * presenter must be built after ClientQmjmApplication.onCreate has stored it.
     */
    private final MeasureService service = new Retrofit.Builder()
            .baseUrl(ClientQmjmApplication.getContext().getString(R.string.atom_pub_resStringServerUrl))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .build()
            .create(MeasureService.class);

    public void postMeasureInit() {
        add(service.measure()
                .compose(IoSchedulerProvider.<Measure>applySchedulers())
                .compose(this.<Measure>deliverFirst())
                .subscribe(split(MeasureListener::postOnMeasureInitSuccess)));
    }

    /**
     * The report runs on IO with no switch back to the main thread, and both the reply and any
     * error are dropped, so a failed report is silent.
     */
    public void postMeasureClick(String sign, String url) {
        service.click(sign, url).subscribeOn(Schedulers.io()).subscribe(body -> {
        }, error -> {
        });
    }

    interface MeasureService {
        @GET("measure")
        Observable<Measure> measure();

        @GET("measure/click")
        Observable<ResponseBody> click(@Query("sign") String sign, @Query("url") String url);
    }
}
