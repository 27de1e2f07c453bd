package velrato.android.virtuagym.presentation.screen.heartrate.measure.model

import velrato.android.activity_core.domain.model.activityheartratesession.HeartRate
import velrato.android.common.data.unit.Timestamp
import javax.inject.Inject

class HeartRateSquasher  @Inject constructor(){
  var buffer: MutableList<HeartRate> = ArrayList()
  val squashed: MutableList<HeartRate> = ArrayList()

  fun isEmpty(): Boolean {
    return squashed.isEmpty() && buffer.isEmpty()
  }

  /**
   * Groups samples into windows of resolution seconds, starting at the first sample, with one
   * output point per closed window.
   */
  fun squash(data: List<HeartRate>, resolution: Long): List<HeartRate> {
    if (data.isEmpty()) {
      return data // avoid weird stuff in case the data is empty in any manner
    }

    val result = ArrayList<HeartRate>()
    val chunk = ArrayList<HeartRate>()
    var maxValue = 0

    for (hr in data) {
      if (hr.value > maxValue) {
        maxValue = hr.value
      }
    }

    // Windows are aligned to the first sample's time, so the input is assumed to be sorted by
    // timestamp.
    val start = data.get(0).timestamp.timeInSeconds
    var pointer = start + resolution

    var index = 1

    // A trailing marker one window past the last sample closes the final chunk.
    for (hr in data + HeartRate(0, Timestamp.fromSeconds(data.last().timestamp.timeInSeconds + resolution))) {
      val t = hr.timestamp.timeInSeconds

      if (t < pointer) {
        chunk.add(hr)
      } else {
        val timestamp = Timestamp.fromSeconds(pointer)
        // Counts the empty windows skipped when a sample lands past the current one. Example: with
        // resolution 3, pointer 10 and t 17, newIndex is 2.
        val newIndex = ((t - pointer).toInt() / resolution.toFloat()).toInt()

        // A chunk containing the overall peak keeps the peak, otherwise it gets its average
        var value = 0
        for (listed in chunk) {
          if (listed.value == maxValue) {
            value = maxValue
            break
          }
        }

        if (value == 0) {
          var avg = 0
          for (listed in chunk) {
            avg += listed.value
          }
          value = if (avg > 0) Math.round(avg / chunk.size.toFloat()) else 0
        }

        result.add(HeartRate(value, timestamp))
        // Moves past the closed window and any skipped ones; with index 1 and newIndex 2, the next
        // pointer is start + 12.
        index = index + newIndex + 1
        pointer = start + resolution * index

        chunk.clear()
        // The sample that closed the window opens the next chunk. The final chunk is closed by
        // the trailing marker.
        chunk.add(hr)
      }
    }

    return result
  }

  fun flush() {
    // Squashes a copy of the buffer, but the buffer itself is not cleared, so a repeated flush
    // adds the same points again.
    val result = squash(ArrayList<HeartRate>(buffer), HEART_RATE_SQUASH_RESOLUTION)
    squashed.addAll(result)
  }

  /**
   * All readings of the session so far, squashed into points of HEART_RATE_SQUASH_RESOLUTION
   * seconds.
   */
  fun getAll(): List<HeartRate> = squash(ArrayList<HeartRate>(buffer), HEART_RATE_SQUASH_RESOLUTION)

  /**
   * The finished session's readings as they are uploaded: the squashed points of all readings.
   */
  fun prepareHeartRateValuesForUploading(): List<HeartRate> = getAll()

  companion object {
    private const val HEART_RATE_SQUASH_RESOLUTION = 3L
  }
}
