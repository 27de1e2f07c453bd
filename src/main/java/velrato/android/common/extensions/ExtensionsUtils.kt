/*
 * Gathers shared helpers for cursor and JSON mapping, paged API fetching, Retrofit response
 * checks, WorkInfo observation, and number and date formatting. Many functions exist both as an
 * extension and as a plain or @JvmStatic form that takes the receiver as its first argument, and
 * @JvmName keeps those JVM names apart. The parallel helpers block the calling thread in
 * runBlocking until every async block finishes. Paging, response mapping and cursor row mapping
 * catch failures, pass them to Logger.recordThrowable, and return what was gathered so far or an
 * empty list.
 */
package velrato.android.common.extensions

import android.content.ContentValues
import android.database.Cursor
import androidx.lifecycle.LiveData
import androidx.work.WorkInfo
import velrato.android.common.data.Language
import velrato.android.common.data.LifecycleWorkStateObserver
import velrato.android.common.data.Mapper
import velrato.android.common.data.api.jsonModel.JsonModel
import velrato.android.common.data.db.SqlQueryBuilder
import velrato.android.common.data.db.operation.SelectDatabaseOperation
import velrato.android.common.domain.sync.worker.SyncWorker
import velrato.android.logging.Logger
import velrato.android.networking.api.response.BaseApiGetResponseV0
import velrato.android.networking.api.response.GetResponseWithListResult
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.runBlocking
import retrofit2.Response
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Runs action with indices 0 until times; zero or a negative count runs nothing.
 */
fun repeatTimes(times: Int, action: (Int) -> Unit) {
    repeat(times, action)
}

/**
 * Rounds by formatting with a fixed number of decimals in the English locale and parsing back,
 * e.g. 2.456f with 2 decimals gives "2.46" and then 2.46f; the English locale yields the dot
 * separator that toFloat needs.
 */
fun Float.roundToDecimals(decimals: Int = 1): Float {
    return String.format(Locale.ENGLISH, "%.${decimals}f", this)
        .replace(",", ".")
        .toFloat()
}

/**
 * Takes items while the predicate matches, including the first item that does not match.
 */
inline fun <T> List<T>.takeWhileMatching(predicate: (T) -> Boolean): List<T> {
    // For [1, 2, 5, 3] with it < 3, items 1 and 2 match, 5 is added and clears the flag, and 3
    // stops the loop, giving [1, 2, 5].
    val list = ArrayList<T>()
    var shouldContinue = true
    for (item in this) {
        // The predicate runs before the stop check, so it is also called once on the item that
        // ends the loop.
        val matches = predicate(item)
        if (!shouldContinue) {
            break
        }
        list.add(item)
        shouldContinue = matches
    }
    return list
}

/**
 * Only a lowercase first char is title-cased, using the default locale; an empty string or any
 * other first char comes back unchanged.
 */
fun String.capitalize(): String = replaceFirstChar {
    if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
}

suspend fun SqlQueryBuilder.SqlQuery.executeQuery(): Cursor = SelectDatabaseOperation(this).execute()

@JvmName("executeQueryOf")
suspend fun executeQuery(query: SqlQueryBuilder.SqlQuery): Cursor = query.executeQuery()

/**
 * One async coroutine per element runs on the calling thread's runBlocking loop, so blocks
 * interleave only at suspension points; awaitAll rethrows a failure from any block.
 */
fun <T> Iterable<T>.forEachParallel(block: suspend (T) -> Unit): Unit = runBlocking {
    map { async { block(it) } }.awaitAll()
}

/**
 * Year difference, minus one while this year's month and day are still before the birth month and
 * day: born in August of year Y, checked in March of Y+24, gives 24 and then 23. A future date
 * gives zero or a negative value.
 */
inline fun Date.getAge(): Int {
    var age: Int
    val today = Calendar.getInstance()
    val birthDate = Calendar.getInstance().apply { time = this@getAge }
    age = today[Calendar.YEAR] - birthDate[Calendar.YEAR]

    if (today[Calendar.MONTH] < birthDate[Calendar.MONTH] ||
        (today[Calendar.MONTH] == birthDate[Calendar.MONTH] &&
            today[Calendar.DAY_OF_MONTH] < birthDate[Calendar.DAY_OF_MONTH])
    ) {
        age--
    }

    return age
}

fun Float.formatNumber(): String {
    // Whole values print with %d and others with one decimal in Language.getLocale(): 3.0f gives
    // "3" and 2.45f gives "2.5" with a dot or a comma depending on the locale. NaN and values
    // outside Int range fail the equality and take the decimal path.
    return if (this == this.toInt().toFloat()) {
        String.format(Language.getLocale(), "%d", toInt())
    } else {
        String.format(Language.getLocale(), "%.1f", this)
    }
}

suspend fun <T : JsonModel, R : BaseApiGetResponseV0<T>> fetchAllPages(
    pageSize: Int,
    pageFetcher: suspend (page: Int, pageSize: Int) -> Response<R>,
): List<T> {
    // Pages are numbered from 1, and one fresh list collects every page.
    return getNextPage(ArrayList(), pageFetcher, page = 1, pageSize = pageSize)
}

/**
 * Adds each page's result to accumulator and recurses with page + 1 while the body's result_count
 * equals pageSize. An unsuccessful response, a null body, a short page or any throwable stops
 * paging and returns the partial list, never an error. With pageSize 50 and 120 items, pages of
 * 50, 50 and 20 take three calls.
 */
suspend fun <T, R : BaseApiGetResponseV0<T>> getNextPage(
    accumulator: MutableList<T>,
    pageFetcher: suspend (page: Int, pageSize: Int) -> Response<R>,
    page: Int,
    pageSize: Int,
): List<T> {
    return try {
        val response = pageFetcher(page, pageSize)
        if (!response.isSuccessful) {
            return accumulator
        }

        val body = response.body()
        if (body == null) {
            accumulator
        } else {
            accumulator.addAll(body.result)

            // The test uses result_count, not the size of result; with 100 items and pageSize 50,
            // a third request returns an empty page, and that ends the paging.
            if (body.result_count.toLong() == pageSize.toLong()) {
                getNextPage(accumulator, pageFetcher, page = page + 1, pageSize)
            } else {
                accumulator
            }
        }
    } catch (e: Throwable) {
        Logger.recordThrowable(e)
        accumulator
    }
}

/**
 * A successful response maps body().result through mapJsonList. A failed response, a null body or
 * result, or any throwable from them gives an empty list.
 */
inline infix fun <T : JsonModel, R : GetResponseWithListResult<T>, E : Any> Response<R>.mapResponseList(
    mapper: Mapper.JsonModelMapper<T, E>
): List<E> {
    return try {
        if (isSuccessful) {
            val result = body()?.result
            result?.mapJsonList(mapper) ?: emptyList()
        } else {
            emptyList()
        }
    } catch (e: Throwable) {
        Logger.recordThrowable(e)
        emptyList()
    }
}

/**
 * max with min is applied first, so when min exceeds max the result is max.
 */
fun Float.clamp(min: Float, max: Float) = kotlin.math.min(kotlin.math.max(this, min), max)

fun <T> Response<T>.isStatus420(): Boolean = code() == 420
fun <T> Response<T>.isStatus404(): Boolean = code() == 404

/**
 * Steps with moveToNext from the cursor's current position and keeps only non-null results. A row
 * whose transform throws an Exception is logged and skipped, not the whole read.
 */
fun <T> Cursor.mapCursorNotNull(
    transform: Cursor.() -> T?
): List<T> = ArrayList<T>().also { list ->
    while (moveToNext()) {
        try {
            this.transform()?.let { transformed ->
                list.add(transformed)
            }
        } catch (e: Exception) {
            Logger.recordThrowable(e)
        }
    }
    // The cursor is closed after the last row, so the caller cannot read it again.
    close()
}

/**
 * Same blocking async pattern as forEachParallel; awaitAll keeps input order, and null results are
 * then dropped.
 */
infix fun <T, E : Any> Iterable<T>.mapNotNullParallel(block: suspend (T) -> E?): List<E> = runBlocking {
    map { async { block(it) } }.awaitAll().mapNotNull { it }
}

/**
 * fromCursor serves as the row transform, so null rows are dropped and the cursor is closed.
 */
inline infix fun <T> Cursor.mapCursorWith(mapper: Mapper.CursorMapper<T>): List<T> {
    return mapCursorNotNull(mapper::fromCursor)
}

infix fun <T> Cursor.mapWith(mapper: Mapper.CursorMapper<T>): List<T> = mapCursorWith(mapper)

infix fun <T : JsonModel, E : Any> List<T>.mapJsonList(mapper: Mapper.JsonModelMapper<T, E>): List<E> {
    // Over 500 items, the list is cut into chunks of 100 with one coroutine per chunk, then
    // flattened in order; 501 items make five chunks of 100 and one of 1. Smaller lists get one
    // coroutine per item.
    return if (size > 500) {
        chunked(100)
            .mapNotNullParallel(ExtensionsUtilsMapWithClosure2<T, E>(mapper))
            .flatten()
    } else {
        mapNotNullParallel(ExtensionsUtilsMapWithClosure3<T, E>(mapper))
    }
}

inline fun LiveData<List<WorkInfo>>.observeWorkState(
    noinline onSuccess: () -> Unit,
    noinline onFailure: ((SyncWorker.SyncFailure) -> Unit)? = null,
    noinline onWorkInfo: ((WorkInfo) -> Unit)? = null
) {
    // observeForever needs the main thread and has no lifecycle owner, so the observer stays
    // registered until removed.
    observeForever(LifecycleWorkStateObserver(this, onSuccess, onFailure, onWorkInfo))
}

/**
 * Adds to an existing count or starts the key at occurrencesNew, e.g. {a=2} with addCount(a, 3)
 * gives {a=5}.
 */
fun <Key> MutableMap<Key, Int>.addCount(key: Key, occurrencesNew: Int) {
    val occurrencesOld = get(key)
    if (occurrencesOld != null) {
        put(key, occurrencesOld + occurrencesNew)
    } else {
        put(key, occurrencesNew)
    }
}

/**
 * Null, zero and negative values leave the key unset instead of storing them.
 */
fun ContentValues.putPositiveLong(key: String, value: Long?) {
    value
        ?.takeIf { it > 0L }
        ?.let { put(key, it) }
}

/**
 * value is evaluated by the caller even when condition is false.
 */
fun <T> valueIf(condition: Boolean, value: T): T? {
    return value.takeIf { condition }
}

@JvmName("valueIfOf")
fun <T> Boolean.valueIf(value: T): T? = valueIf(this, value)

/**
 * The value when this is true, else null, e.g. `isMale.then(0.415f) ?: 0.413f`.
 */
fun <T> Boolean.then(value: T): T? = valueIf(this, value)

@JvmName("repeatTimesOf")
fun Int.repeatTimes(action: (Int) -> Unit) = repeatTimes(this, action)

fun Float.roundToDecimalsDefault(): Float = roundToDecimals()

@JvmName("clampOf")
fun clamp(value: Float, min: Float, max: Float): Float = value.clamp(min, max)

fun String.capitalized(): String = capitalize()

inline fun <T> Iterable<T>.filterWith(predicate: (T) -> Boolean): List<T> = filter(predicate)

val Date.age: Int
    @JvmName("ageOf")
    get() = getAge()

@JvmName("mapResponseListOf")
fun <T : JsonModel, R : GetResponseWithListResult<T>, E : Any> mapResponseList(
    response: Response<R>,
    mapper: Mapper.JsonModelMapper<T, E>
): List<E> = response.mapResponseList(mapper)

/**
 * Same as observeWorkState with no listener for the other work states.
 */
fun LiveData<List<WorkInfo>>.observeWorkStateDefaults(
    onSuccess: () -> Unit,
    onFailure: ((SyncWorker.SyncFailure) -> Unit)? = null
) = observeWorkState(onSuccess, onFailure, null)

/**
 * Static forms of these extensions, for callers that pass the receiver as the first argument.
 */
object ExtensionsUtils {
    @JvmStatic fun capitalize(string: String): String = string.capitalize()
    // The full name reaches the top-level function; an unqualified call would resolve to this
    // member and recurse.
    @JvmStatic suspend fun <T : JsonModel, R : BaseApiGetResponseV0<T>> fetchAllPages(
        pageSize: Int,
        pageFetcher: suspend (page: Int, pageSize: Int) -> Response<R>,
    ): List<T> = velrato.android.common.extensions.fetchAllPages(pageSize, pageFetcher)
    @JvmStatic fun <T> forEachParallel(iterable: Iterable<T>, block: suspend (T) -> Unit) = iterable.forEachParallel(block)
    @JvmStatic fun formatNumber(value: Float): String = value.formatNumber()
    @JvmStatic fun <T> mapCursorNotNull(cursor: Cursor, transform: Cursor.() -> T?): List<T> = cursor.mapCursorNotNull(transform)
    @JvmStatic fun <T : JsonModel, E : Any> mapJsonList(list: List<T>, mapper: Mapper.JsonModelMapper<T, E>): List<E> = list.mapJsonList(mapper)
    @JvmStatic fun observeWorkState(
        liveData: LiveData<List<WorkInfo>>,
        onSuccess: () -> Unit,
        onFailure: ((SyncWorker.SyncFailure) -> Unit)?,
        onWorkInfo: ((WorkInfo) -> Unit)?
    ) = liveData.observeWorkState(onSuccess, onFailure, onWorkInfo)

    /**
     * The defaults form of observeWorkState: each set bit of mask (2 for onFailure, 4 for
     * onWorkInfo) leaves that argument at its default, null.
     */
    @JvmStatic fun observeWorkStateWithDefaults(
        liveData: LiveData<List<WorkInfo>>,
        onSuccess: () -> Unit,
        onFailure: ((SyncWorker.SyncFailure) -> Unit)?,
        onWorkInfo: ((WorkInfo) -> Unit)?,
        mask: Int
    ) = liveData.observeWorkState(
        onSuccess,
        if (mask and 2 != 0) null else onFailure,
        if (mask and 4 != 0) null else onWorkInfo
    )
}

/*
 * Plain forms, for callers that pass the receiver as the first argument.
 */

@JvmName("formatNumberOf")
fun formatNumber(value: Float): String = value.formatNumber()

@JvmName("mapCursorWithOf")
fun <T> mapCursorWith(cursor: Cursor, mapper: Mapper.CursorMapper<T>): List<T> = cursor.mapCursorWith(mapper)

@JvmName("forEachParallelOf")
fun <T> forEachParallel(iterable: Iterable<T>, block: suspend (T) -> Unit) = iterable.forEachParallel(block)
