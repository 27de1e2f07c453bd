/*
 * Maps a shape and goal pair to a level: 0 when both are unset, 2 for slim, normal or plim shapes
 * with lose-fat, stay-health or gain-muscle goals, 10 or 4 for the strong shape with its power
 * goals, and -1 otherwise.
 */
package app.scale.util;

import com.qn.device.constant.UserGoal;
import com.qn.device.constant.UserShape;

public class ShapeGoalRules {
    public static int getShapeGoalLevel(UserShape shape, UserGoal goal) {
        if (shape == UserShape.SHAPE_NONE && goal == UserGoal.GOAL_NONE) {
            return 0;
        } else if (shape == UserShape.SHAPE_SLIM && (goal == UserGoal.GOAL_LOSE_FAT || goal == UserGoal.GOAL_STAY_HEALTH || goal == UserGoal.GOAL_GAIN_MUSCLE)) {
            return 2;
        } else if (shape == UserShape.SHAPE_NORMAL && (goal == UserGoal.GOAL_LOSE_FAT || goal == UserGoal.GOAL_STAY_HEALTH || goal == UserGoal.GOAL_GAIN_MUSCLE)) {
            return 2;
        } else if (shape == UserShape.SHAPE_STRONG && goal == UserGoal.POWER_OFTEN_EXERCISE) {
            return 10;
        } else if (shape == UserShape.SHAPE_STRONG && (goal == UserGoal.POWER_LITTLE_EXERCISE || goal == UserGoal.POWER_OFTEN_RUN)) {
            return 4;
        } else {
            // SHAPE_NONE paired with any other goal also ends here and yields -1.
            return shape == UserShape.SHAPE_PLIM && (goal == UserGoal.GOAL_LOSE_FAT || goal == UserGoal.GOAL_STAY_HEALTH || goal == UserGoal.GOAL_GAIN_MUSCLE) ? 2 : -1;
        }
    }
}
