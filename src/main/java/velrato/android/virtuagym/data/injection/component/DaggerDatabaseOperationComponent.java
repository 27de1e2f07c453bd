/*
 * Dagger component that fills the mapper fields of database operation objects. A Builder takes the
 * required ApplicationComponent, and build creates the component holding it. Each inject method
 * assigns a freshly made mapper to the operation passed in. The two recent-search operations get
 * theirs from getRecentSearchMapper, which pulls the context and resource retriever from the
 * ApplicationComponent, so these are the only injections that depend on it.
 */
package velrato.android.virtuagym.data.injection.component;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import velrato.android.common.domain.model.group.GroupMapper;
import velrato.android.common.domain.model.socialupdate.SocialUpdateMapper;
import velrato.android.virtuagym.domain.db.clubevent.operation.ReplaceClubEvents;
import velrato.android.virtuagym.domain.db.group.operation.ReplaceGroups;
import velrato.android.virtuagym.domain.db.notification.operation.ReplaceNotifications;
import velrato.android.virtuagym.domain.db.recentsearch.operation.InsertRecentSearches;
import velrato.android.virtuagym.domain.db.recentsearch.operation.UpdateRecentSearch;
import velrato.android.virtuagym.domain.db.socialupdate.operation.ReplaceSocialUpdates;
import velrato.android.virtuagym.domain.model.clubevent.ClubEventMapper;
import velrato.android.virtuagym.domain.model.notification.NotificationMapper;

import velrato.android.common.domain.UserDetails;
import velrato.android.common.domain.conversion.WeightConverter;
import velrato.android.common.injection.component.ApplicationComponent;
import velrato.android.common.presentation.resource.ResourceRetriever;
import velrato.android.virtuagym.domain.model.recentsearch.RecentSearchMapper;

import java.util.Objects;

@DaggerGenerated
public final class DaggerDatabaseOperationComponent implements DatabaseOperationComponent {
    /**
     * Source of the context and resource retriever; set once in the constructor and read on every
     * recent-search injection.
     */
    public final ApplicationComponent applicationComponent;

    public static final class Builder {
        public ApplicationComponent applicationComponent;

        public Builder() {
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            // A null argument throws a NullPointerException here rather than failing later in
            // build.
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }

        public DatabaseOperationComponent build() {
            // Throws an IllegalStateException if applicationComponent was never set, so it must be
            // called before build.
            Preconditions.checkBuilderRequirement(this.applicationComponent, ApplicationComponent.class);
            return new DaggerDatabaseOperationComponent(this.applicationComponent, null);
        }

        /**
         * The marker parameter is not read; builder passes null.
         */
        public Builder(DaggerDatabaseOperationComponent$1 x1) {
        }
    }

    public static Builder builder() {
        return new Builder(null);
    }

    /**
     * Builds a new mapper and UserDetails on each call, so the two recent-search operations never
     * share an instance. Example: injecting InsertRecentSearches and then UpdateRecentSearch
     * creates two mappers, two UserDetails and two WeightConverters.
     */
    public final RecentSearchMapper getRecentSearchMapper() {
        RecentSearchMapper recentSearchMapper = new RecentSearchMapper();
        UserDetails userDetails = new UserDetails();
        Context context = this.applicationComponent.context();
        // A null from the ApplicationComponent throws a NullPointerException with this message
        // instead of storing null in UserDetails.
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        userDetails.context = context;
        ResourceRetriever resourceRetriever = this.applicationComponent.resourceRetriever();
        Objects.requireNonNull(resourceRetriever, "Cannot return null from a non-@Nullable component method");
        userDetails.resourceRetriever = resourceRetriever;
        userDetails.weightConverter = new WeightConverter();
        recentSearchMapper.userDetails = userDetails;
        return recentSearchMapper;
    }

    @Override
    public void inject(ReplaceClubEvents operation) {
        // Mappers with no dependencies are built directly; each inject call gives the operation a
        // new instance.
        operation.clubEventMapper = new ClubEventMapper();
    }

    @Override
    public void inject(ReplaceGroups operation) {
        operation.mapper = new GroupMapper();
    }

    @Override
    public void inject(ReplaceNotifications operation) {
        operation.mapper = new NotificationMapper();
    }

    @Override
    public void inject(InsertRecentSearches operation) {
        operation.mapper = getRecentSearchMapper();
    }

    @Override
    public void inject(UpdateRecentSearch operation) {
        operation.mapper = getRecentSearchMapper();
    }

    @Override
    public void inject(ReplaceSocialUpdates operation) {
        operation.mapper = new SocialUpdateMapper();
    }

    public DaggerDatabaseOperationComponent(ApplicationComponent applicationComponent, DaggerDatabaseOperationComponent$1 x1) {
        this.applicationComponent = applicationComponent;
    }
}

/** Marker type that keeps the component's and builder's generated constructors distinct. */
final class DaggerDatabaseOperationComponent$1 {
}
