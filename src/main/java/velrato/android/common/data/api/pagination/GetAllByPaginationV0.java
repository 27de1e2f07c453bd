/*
 * Collects every item from a paged API into one list and hands it to a single RxJava subscriber.
 * Subscribing starts at page 1. Each page is fetched by the subclass's requestPage and turned into
 * items by parseItems. ParseResult pairs those items with the raw response. OnSuccessNextPage
 * appends the items to the shared items list and requests the next page while pages come back
 * full, then emits the whole list. OnErrorPassThrough forwards a failure at any page to the
 * subscriber, which ends the run.
 */
package velrato.android.common.data.api.pagination;

import android.util.Pair;

import androidx.annotation.IntRange;

import velrato.android.common.data.api.response.ApiResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Single;
import rx.SingleSubscriber;
import rx.functions.Action1;
import rx.functions.Func1;

public abstract class GetAllByPaginationV0<ObjectType> implements Single.OnSubscribe<List<ObjectType>> {

    public int pageSize;
    /**
     * Shared by every page callback of a run; each page's parsed items are appended in page order,
     * and this same list is what the subscriber finally receives.
     */
    public List<ObjectType> items = new ArrayList<>();

    public GetAllByPaginationV0(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public void call(SingleSubscriber<? super List<ObjectType>> singleSubscriber) {
        loadPage(1, singleSubscriber);
    }

    public abstract Single<ApiResponse> requestPage(@IntRange(from = 1) int page, @IntRange(from = 1) int pageSize);

    public abstract Single<List<ObjectType>> parseItems(ApiResponse response);

    public final void loadPage(final int page, final SingleSubscriber<? super List<ObjectType>> subscriber) {
        Action1<Throwable> onError = new OnErrorPassThrough(subscriber);
        // The success callback is built with page + 1, so after page 1 finishes it requests page
        // 2, and so on.
        Action1<Pair<ApiResponse, List<ObjectType>>> onSuccess = new OnSuccessNextPage(page + 1, subscriber);
        // The error handler takes any error, an HttpError or another failure, and passes it on.
        requestPage(page, pageSize).flatMap(new ParseResult()).subscribe(onSuccess, onError);
    }

    public class ParseResult implements Func1<ApiResponse, Single<Pair<ApiResponse, List<ObjectType>>>> {
        @Override
        public Single<Pair<ApiResponse, List<ObjectType>>> call(final ApiResponse apiResponse) {
            // The raw response is kept next to the parsed items so the success callback can still
            // read result_count from its body.
            return parseItems(apiResponse).map(new Func1<List<ObjectType>, Pair<ApiResponse, List<ObjectType>>>() {
                @Override
                public Pair<ApiResponse, List<ObjectType>> call(List<ObjectType> objectTypes) {
                    return new Pair<>(apiResponse, objectTypes);
                }
            });
        }
    }

    public class OnErrorPassThrough implements Action1<Throwable> {

        public SingleSubscriber<? super List<ObjectType>> subscriber;

        public OnErrorPassThrough(SingleSubscriber<? super List<ObjectType>> subscriber) {
            this.subscriber = subscriber;
        }

        @Override
        public void call(Throwable error) {
            subscriber.onError(error);
        }
    }

    public class OnSuccessNextPage implements Action1<Pair<ApiResponse, List<ObjectType>>> {

        public final int page;
        public final SingleSubscriber<? super List<ObjectType>> subscriber;

        public OnSuccessNextPage(int page, SingleSubscriber<? super List<ObjectType>> subscriber) {
            this.page = page;
            this.subscriber = subscriber;
        }

        @Override
        public void call(Pair<ApiResponse, List<ObjectType>> response) {
            items.addAll(response.second);

            boolean loadNextPage;
            try {
                JSONObject body = new JSONObject(response.first.getResponseBody());
                int resultCount = body.getInt("result_count");
                // A page counts as full when the server's result_count equals pageSize; with
                // pageSize 20, a count of 20 loads the next page and a count of 13 ends the run.
                loadNextPage = resultCount == pageSize;
            } catch (JSONException e) {
                // No result count in the response; fall back to the size of the parsed list
                loadNextPage = response.second.size() == pageSize;
            }

            if (loadNextPage) {
                // The next request starts from inside the previous page's success callback, so
                // pages are fetched one at a time and in order.
                loadPage(page, subscriber);
            } else {
                subscriber.onSuccess(items);
            }
        }
    }

}
