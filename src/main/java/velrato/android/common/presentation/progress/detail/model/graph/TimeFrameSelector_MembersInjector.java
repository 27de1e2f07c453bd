/*
 * Members injector for TimeFrameSelector that also seeds the selector's time frame list.
 * addDefaultTimeFrames reads the selector's own TimeFrameFactory and list, builds each labelled
 * frame from plural strings plus a timestamp from the factory, and appends it; injectMembers only
 * casts its argument.
 */
package velrato.android.common.presentation.progress.detail.model.graph;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

import velrato.android.virtuagym.pro.sportgooi.R;

import java.util.List;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TimeFrameSelector_MembersInjector implements MembersInjector {
  // Fills the selector with the month, three months, year and open-ended time frames.
  public static void addDefaultTimeFrames(TimeFrameSelector instance) {
    // The list is appended to, not replaced, so it must be mutable and earlier entries stay in
    // front; a second call adds all four frames again.
    List<TimeFrame> timeFrames = instance.getTimeFrames();
    TimeFrameFactory factory = instance.getTimeframeFactory();
    // Count 1 picks the singular plural form and also fills the number into both the label and the
    // description strings.
    timeFrames.add(new TimeFrame(factory.getResourceRetriever().getPluralStringWithArgs(R.plurals.month, 1, 1),
        factory.createTimestamp(2, -1),
        factory.getResourceRetriever().getPluralStringWithArgs(R.plurals.over_the_last_month, 1, 1)));
    List<TimeFrame> timeFrames1 = instance.getTimeFrames();
    TimeFrameFactory factory1 = instance.getTimeframeFactory();
    // Same shape as the one-month frame, but count 3 selects the plural form and shows 3, and the
    // timestamp offset is -3.
    timeFrames1.add(new TimeFrame(factory1.getResourceRetriever().getPluralStringWithArgs(R.plurals.month, 3, 3),
        factory1.createTimestamp(2, -3),
        factory1.getResourceRetriever().getPluralStringWithArgs(R.plurals.over_the_last_month, 3, 3)));
    List<TimeFrame> timeFrames2 = instance.getTimeFrames();
    TimeFrameFactory factory2 = instance.getTimeframeFactory();
    // The first argument to createTimestamp differs from the month frames, so this frame steps back
    // by a year rather than by months.
    timeFrames2.add(new TimeFrame(factory2.getResourceRetriever().getPluralStringWithArgs(R.plurals.year, 1, 1),
        factory2.createTimestamp(1, -1),
        factory2.getResourceRetriever().getPluralStringWithArgs(R.plurals.over_the_last_year, 1, 1)));
    // The open-ended frame comes from the factory's own builder and is added last, after the three
    // fixed-length frames.
    instance.getTimeFrames().add(instance.getTimeframeFactory().createAllTimeFrame());
  }

  @Override
  public void injectMembers(Object o) {
    TimeFrameSelector instance = (TimeFrameSelector) o;
    throw null;
  }
}
