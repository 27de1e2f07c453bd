package velrato.android.virtuagym.domain.model.connection.googlefit

/**
 * Types of activities in Google Fit and corresponding Virtuagym activity definition ids.
 */
enum class GoogleFitActivityTypes(val googleFitId: Int, val virtuagymActDefId: Int) {
    /**
     * Google Fit ids are unique per entry, but several entries share a Virtuagym id, so a reverse
     * lookup by virtuagymActDefId is ambiguous and returns whichever matching entry comes first in
     * declaration order.
     */
    ACTIVITY_AEROBICS(googleFitId = 9, virtuagymActDefId = 27), // Aerobics
    ACTIVITY_ARCHERY(119, 1414), // Archery
    ACTIVITY_BADMINTON(10, 29), // Badminton
    ACTIVITY_BASEBALL(11, 107), // Baseball
    ACTIVITY_BASKETBALL(12, 31), // Basketball
    /**
     * Biking, road biking and utility biking all map to 512, so the biking subtype is lost after
     * conversion.
     */
    ACTIVITY_BIKING(1, 512), // Biking
    ACTIVITY_MOUNTAIN_BIKING(15, 313), // Biking: Mountain
    ACTIVITY_ROAD_BIKING(16, 512), // Biking: Road
    ACTIVITY_SPINNING(17, 431), // Biking: Spinning
    ACTIVITY_STATIONARY_BIKING(18, 8), // Biking: Stationary
    ACTIVITY_UTILITY_BIKING(19, 512), // Biking: Utility
    ACTIVITY_BOXING(20, 317), // Boxing
    ACTIVITY_CIRCUIT_TRAINING(22, 37), // Circuit Training
    ACTIVITY_CRICKET(23, 533), // Cricket
    ACTIVITY_CROSSFIT(113, 36), // Crossfit
    ACTIVITY_DANCING(24, 138), // Dancing
    ACTIVITY_ELLIPTICAL(25, 2), // Elliptical
    /**
     * Ergometer and rowing machine both map to 19.
     */
    ACTIVITY_ERGOMETER(103, 19), // Ergometer
    /**
     * Escalator and stair climbing share definition 149.
     */
    ACTIVITY_ESCALATOR(118, 149), // Escalator
    ACTIVITY_FOOTBALL_AMERICAN(27, 81), // Football (American)
    ACTIVITY_FOOTBALL_SOCCER(29, 133), // Football (Soccer)
    ACTIVITY_FRISBEE(30, 95), // Frisbee
    ACTIVITY_GARDENING(31, 158), // Gardening
    ACTIVITY_GOLF(32, 96), // Golf
    ACTIVITY_GYMNASTICS(33, 67), // Gymnastics
    ACTIVITY_HANDBALL(34, 97), // Handball
    /**
     * HIIT and interval training share definition 5963.
     */
    ACTIVITY_HIIT(114, 5963), // HIIT
    ACTIVITY_HIKING(35, 155), // Hiking
    ACTIVITY_HOCKEY(36, 105), // Hockey
    ACTIVITY_HORSEBACK_RIDING(37, 114), // Horseback riding
    ACTIVITY_HOUSEWORK(38, 144), // Housework
    ACTIVITY_ICE_SKATING(104, 52), // Ice skating
    ACTIVITY_INTERVAL_TRAINING(115, 5963), // Interval Training
    ACTIVITY_JUMPING_ROPE(39, 10071), // Jumping rope
    ACTIVITY_KAYAKING(40, 341), // Kayaking
    ACTIVITY_KETTLEBELL_TRAINING(41, 465), // Kettlebell training
    ACTIVITY_KICKBOXING(42, 46), // Kickboxing
    ACTIVITY_KITESURFING(43, 515), // Kitesurfing
    /**
     * Martial arts and mixed martial arts both map to 42.
     */
    ACTIVITY_MARTIAL_ARTS(44, 42), // Martial arts
    ACTIVITY_MIXED_MARTIAL_ARTS(46, 42), // Mixed martial arts (MMA)
    ACTIVITY_PILATES(49, 51), // Pilates
    ACTIVITY_RACQUETBALL(51, 295), // Racquetball
    ACTIVITY_ROCK_CLIMBING(52, 50), // Rock climbing
    ACTIVITY_ROWING_MACHINE(54, 19), // Rowing Machine
    ACTIVITY_RUGBY(55, 117), // Rugby
    ACTIVITY_RUNNING(8, 511), // Running
    ACTIVITY_JOGGING(56, 511), // Running: Jogging
    ACTIVITY_RUNNING_ON_SAND(57, 15835), // Running: On sand
    /**
     * Running, walking and plain treadmill entries all map to 514.
     */
    ACTIVITY_RUNNING_TREADMILL(58, 514), // Running: Treadmill
    ACTIVITY_SAILING(59, 136), // Sailing
    ACTIVITY_SCUBA_DIVING(60, 86), // Scuba diving
    ACTIVITY_SKATEBOARDING(61, 119), // Skateboarding
    ACTIVITY_SKATING(62, 120), // Skating
    ACTIVITY_INLINE_SKATING(64, 120), // Skating: In-line
    /**
     * Cross-country and downhill skiing both map to 124.
     */
    ACTIVITY_CROSS_COUNTRY_SKIING(67, 124), // Skiing: Cross-country
    ACTIVITY_DOWNHILL_SKIING(68, 124), // Skiing: Downhill
    ACTIVITY_SLEEPING(72, 145), // Sleeping
    ACTIVITY_SNOWBOARDING(73, 126), // Snowboarding
    ACTIVITY_SOFTBALL(120, 128), // Softball
    ACTIVITY_SQUASH(76, 53), // Squash
    ACTIVITY_STAIR_CLIMBING(77, 149), // Stair climbing
    ACTIVITY_STAIR_CLIMBING_MACHINE(78, 6972), // Stair climbing: Machine
    ACTIVITY_STAND_UP_PADDLEBOARDING(79, 8678), // Stand-up paddleboarding
    /**
     * Strength training and crossfit both map to 36.
     */
    ACTIVITY_STRENGTH_TRAINING(80, 36), // Strength training
    ACTIVITY_SURFING(81, 131), // Surfing
    /**
     * All three swimming entries map to 22467, so pool and open water cannot be told apart
     * afterwards.
     */
    ACTIVITY_SWIMMING(82, 22467), // Swimming
    ACTIVITY_SWIMMING_OPEN_WATER(84, 22467), // Swimming: Open water
    ACTIVITY_SWIMMING_SWIMMING_POOL(83, 22467), // Swimming: Swimming pool
    ACTIVITY_TABLE_TENNIS(85, 59), // Table tennis
    ACTIVITY_TENNIS(87, 342), // Tennis
    ACTIVITY_TREADMILL(88, 514), // Treadmill
    ACTIVITY_VOLLEYBALL(89, 68), // Volleyball
    ACTIVITY_VOLLEYBALL_BEACH(90, 84), // Volleyball: Beach
    ACTIVITY_VOLLEYBALL_INDOOR(91, 68), // Volleyball: Indoor
    ACTIVITY_WALKING(7, 161), // Walking
    ACTIVITY_WALKING_FITNESS(93, 161), // Walking: Walking fitness
    ACTIVITY_NORDING_WALKING(94, 112), // Walking: Nording walking
    ACTIVITY_WALKING_TREADMILL(95, 514), // Walking: Treadmill
    ACTIVITY_WATERPOLO(96, 70), // Waterpolo
    ACTIVITY_WEIGHTLIFTING(97, 355), // Weightlifting
    ACTIVITY_WINDSURFING(99, 132), // Windsurfing
    ACTIVITY_YOGA(100, 71), // Yoga
    ACTIVITY_ZUMBA(101, 80); // Zumba

    companion object
}
