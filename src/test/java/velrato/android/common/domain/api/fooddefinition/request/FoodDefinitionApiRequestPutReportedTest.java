/*
 * Checks that the path of FoodDefinitionApiRequestPutReported is the food definition path followed
 * by report/definition.
 */
package velrato.android.common.domain.api.fooddefinition.request;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;

import velrato.android.virtuagym.ProgramStartTest;

/** The reported-definition request, which carries no body. */
@RunWith(ProgramStartTest.AndroidStartRunner.class)
public class FoodDefinitionApiRequestPutReportedTest {

    @Test
    public void itsPathFollowsTheDefinitionsPath() {
        assertEquals("food/definition/report/definition", new FoodDefinitionApiRequestPutReported().getPath());
    }
}
