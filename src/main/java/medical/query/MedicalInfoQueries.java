/*
 * Builds a SQL query for the medical records of one type. It takes the repository's type-filtered
 * builder, caps the row count at maxMedicalInfoRecords, then builds it; the limit has to be set
 * before build() for it to apply.
 */
package medical.query;

import velrato.android.coaching.domain.db.medical.MedicalInfoRepository;
import velrato.android.coaching.domain.model.medicalinfo.MedicalInfoType;
import velrato.android.common.data.db.SqlQueryBuilder;

public final class MedicalInfoQueries {
    public static SqlQueryBuilder.SqlQuery createQuery(final MedicalInfoRepository medicalInfoRepository, final MedicalInfoType medicalInfoType, final int maxMedicalInfoRecords) {
        final SqlQueryBuilder sqlQueryBuilder = medicalInfoRepository.queryForType(medicalInfoType);
        sqlQueryBuilder.limit(maxMedicalInfoRecords);
        return sqlQueryBuilder.build();
    }
}
