/*
 * Dagger-generated factory type declaring, through Factory's get(), how the graph obtains a
 * MemberNoteApiRequester.
 */
package velrato.android.coaching.domain.api.note.requester;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class MemberNoteApiRequester_Factory implements Factory<MemberNoteApiRequester> {
  @Override
  public MemberNoteApiRequester get() {
    throw null;
  }
}
