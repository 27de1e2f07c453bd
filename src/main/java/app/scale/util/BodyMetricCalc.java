/*
 * Turns a user profile and one scale reading into named body-composition items: buildScaleItemFull
 * switches on a numeric type code, fills a new QNScaleItemData with a name, unit flag and value,
 * and calls the helpers below for shared quantities. With byComposition set, the control figures
 * chain computeBaseWeight and getLeanMassDeficit, both built on getBmiWeight. Otherwise they
 * compare weight and body fat against getStandardWeight and getFatThreshold. Gender is matched
 * against the exact strings "female" or "male", and the helpers differ in which one they test.
 */
package app.scale.util;

import com.qingniu.scale.model.BleScaleData;
import com.qn.device.out.QNScaleItemData;
import com.qn.device.out.QNUser;

public class BodyMetricCalc {
    /**
     * Solves for a weight offset from a gender coefficient, fat mass and any lean deficit; a male
     * at 80 kg with 25% fat and no deficit gives (80*0.15 - 20)/0.85, about -9.41, and the result
     * is negative whenever fat mass exceeds coef times (weight + deficit).
     */
    public static double computeBaseWeight(QNUser user, BleScaleData data) {
        // A null or any gender other than "female" gets the male coefficient, since the literal is
        // the receiver of equals.
        double coef = "female".equals(user.gender) ? 0.23D : 0.15D;
        double leanDeficit = getLeanMassDeficit(user, data);
        double fatMass = data.getWeight() * data.getBodyfat() / 100.0D;
        double baseW;
        // The two branches differ only by deficit*coef/(1-coef), so the first also covers a zero
        // deficit.
        if (leanDeficit != 0.0D) {
            baseW = (leanDeficit * coef + data.getWeight() * coef - fatMass) / (1.0D - coef);
            return baseW;
        } else {
            baseW = (data.getWeight() * coef - fatMass) / (1.0D - coef);
            return baseW;
        }
    }

    /**
     * byComposition chooses the formula only for types 22 and 27 to 30; a code outside 21-34 and
     * 111-117 sets nothing but type.
     */
    public static QNScaleItemData buildScaleItemFull(QNUser user, BleScaleData data, int type, boolean byComposition) {
        QNScaleItemData item = new QNScaleItemData();
        item.type = type;
        switch(type) {
            case 21:
                item.name = "fat mass";
                item.unit = 0;
                item.value = data.getWeight() * data.getBodyfat() / 100.0D;
                break;
            case 22:
                item.name = "obesity degree";
                item.unit = 0;
                if (byComposition) {
                    // Not clamped: a 170 cm male at 70 kg gives 70 / 63.58 * 100, about 110.1.
                    item.value = data.getWeight() / BodyMetricCalc.getBmiWeight(user, data) * 100.0D;
                } else {
                    double standard = BodyMetricCalc.getStandardWeight(user);
                    // Percent above standard weight, clamped to 0-100: 70 kg against a 63 kg
                    // standard gives 700/63, about 11.1, and anyone under standard gets 0.
                    item.value = (data.getWeight() - standard) * 100.0D / standard;
                    if (item.value > 100.0D) {
                        item.value = 100.0D;
                    }

                    if (item.value < 0.0D) {
                        item.value = 0.0D;
                    }
                }

                break;
            case 23:
                item.name = "water content";
                item.unit = 0;
                item.value = data.getWeight() * data.getWater() / 100.0D;
                break;
            case 24:
                item.name = "protein mass";
                item.unit = 0;
                item.value = data.getWeight() * data.getProtein() / 100.0D;
                break;
            case 25:
                // 2 = below the range, 1 = within it, 0 = above it
                item.name = "mineral salt";
                item.unit = 1;
                double bone = data.getBone() / 10.0D;
                double bodyWeight = data.getWeight();
                // equals on user.gender throws NullPointerException for null; any other non-"male"
                // value uses the bands from the 45 kg test onward.
                if (user.gender.equals("male")) {
                    // Each band ends in break, which leaves the whole switch, so body weight alone
                    // picks exactly one band.
                    if (bodyWeight <= 60.0D) {
                        if (bone < 2.299999952316284D) {
                            item.value = 2.0D;
                        } else if ((bone >= 2.299999952316284D) && (bone <= 2.7000000476837158D)) {
                            item.value = 1.0D;
                        } else {
                            item.value = 0.0D;
                        }

                        break;
                    }

                    if (bodyWeight < 75.0D) {
                        if (bone < 2.7000000476837158D) {
                            item.value = 2.0D;
                        } else if ((bone >= 2.7000000476837158D) && (bone <= 3.0999999046325684D)) {
                            item.value = 1.0D;
                        } else {
                            item.value = 0.0D;
                        }

                        break;
                    }

                    if (bone < 3.0D) {
                        item.value = 2.0D;
                    } else if ((bone >= 3.0D) && (bone <= 3.4000000953674316D)) {
                        item.value = 1.0D;
                    } else {
                        item.value = 0.0D;
                    }

                    break;
                }

                if (bodyWeight <= 45.0D) {
                    if (bone < 1.6000000238418579D) {
                        item.value = 2.0D;
                    } else if ((bone >= 1.6000000238418579D) && (bone <= 2.0D)) {
                        item.value = 1.0D;
                    } else {
                        item.value = 0.0D;
                    }

                    break;
                }

                if (bodyWeight < 60.0D) {
                    if (bone < 2.0D) {
                        item.value = 2.0D;
                    } else if ((bone >= 2.0D) && (bone <= 2.4000000953674316D)) {
                        item.value = 1.0D;
                    } else {
                        item.value = 0.0D;
                    }

                    break;
                }

                if (bone < 2.299999952316284D) {
                    item.value = 2.0D;
                } else if ((bone >= 2.299999952316284D) && (bone <= 2.7000000476837158D)) {
                    item.value = 1.0D;
                } else {
                    item.value = 0.0D;
                }
                break;
            case 26:
                item.name = "best visual weight";
                item.unit = 0;
                if (user.gender.equals("male")) {
                    // Computed in float from height alone: 170 cm gives 70*0.9 = 63 for a male.
                    item.value = (double)(((float)(user.height - 100)) * 0.9F);
                } else {
                    item.value = (double)(((float)(user.height - 100)) * 0.8F);
                }

                break;
            case 27:
                item.name = "stand weight";
                item.unit = 0;
                if (byComposition) {
                    // Equals the type-28 composition value plus the current weight.
                    item.value = BodyMetricCalc.computeBaseWeight(user, data) + BodyMetricCalc.getLeanMassDeficit(user, data) + data.getWeight();
                } else {
                    item.value = BodyMetricCalc.getStandardWeight(user);
                }

                break;
            case 28:
                item.name = "weight control";
                item.unit = 0;
                if (byComposition) {
                    // Type 28 equals type 29 plus type 30 on both paths, e.g. -5.33 = -8 + 2.67 in
                    // the example below.
                    item.value = BodyMetricCalc.computeBaseWeight(user, data) + BodyMetricCalc.getLeanMassDeficit(user, data);
                    break;
                }

                // Declared in case 28 but only assigned in cases 29 and 30; the switch body is one
                // scope, so wrapping this case in its own block would stop the later cases
                // compiling.
                double standardWeight = BodyMetricCalc.getStandardWeight(user);
                double currentWeight = data.getWeight();
                double fatRate = data.getBodyfat();
                double fatThreshold = BodyMetricCalc.getFatThreshold(user);
                // Over standard weight with fat more than a point over threshold: two thirds of
                // the excess fat mass, negated; 80 kg at 25% against 63 kg and 15 gives
                // -(0.10*80)*2/3, about -5.33.
                if ((currentWeight > standardWeight) && (fatRate > fatThreshold + 1.0D)) {
                    item.value = -((fatRate - fatThreshold) / 100.0D * currentWeight) * 2.0D / 3.0D;
                } else if ((currentWeight < standardWeight - 1.0D) && (fatRate < fatThreshold)) {
                    item.value = standardWeight - currentWeight * 1.0D;
                } else {
                    item.value = 0.0D;
                }

                break;
            case 29:
                item.name = "fat control";
                item.unit = 0;
                if (byComposition) {
                    item.value = BodyMetricCalc.computeBaseWeight(user, data);
                } else {
                    standardWeight = BodyMetricCalc.getStandardWeight(user);
                    currentWeight = data.getWeight();
                    fatRate = data.getBodyfat();
                    fatThreshold = BodyMetricCalc.getFatThreshold(user);
                    if ((currentWeight > standardWeight) && (fatRate > fatThreshold + 1.0D)) {
                        // Same tests as type 28: the full excess fat mass, -8 in the 80 kg
                        // example, or a third of the underweight gap.
                        item.value = -((fatRate - fatThreshold) / 100.0D * currentWeight) * 1.0D;
                    } else if ((currentWeight < standardWeight - 1.0D) && (fatRate < fatThreshold)) {
                        item.value = (standardWeight - currentWeight) * 1.0D / 3.0D;
                    } else {
                        item.value = 0.0D;
                    }
                }
                break;
            case 30:
                item.name = "muscle control";
                item.unit = 0;
                if (byComposition) {
                    item.value = BodyMetricCalc.getLeanMassDeficit(user, data);
                } else {
                    standardWeight = BodyMetricCalc.getStandardWeight(user);
                    currentWeight = data.getWeight();
                    fatRate = data.getBodyfat();
                    fatThreshold = BodyMetricCalc.getFatThreshold(user);
                    if ((currentWeight > standardWeight) && (fatRate > fatThreshold + 1.0D)) {
                        // A third of the excess fat mass as a positive value, about 2.67 in the 80
                        // kg example.
                        item.value = (fatRate - fatThreshold) / 100.0D * currentWeight * 1.0D / 3.0D;
                    } else if ((currentWeight < standardWeight - 1.0D) && (fatRate < fatThreshold)) {
                        item.value = (standardWeight - currentWeight) * 2.0D / 3.0D;
                    } else {
                        item.value = 0.0D;
                    }
                }
                break;
            case 31:
                item.name = "muscle mass rate";
                item.unit = 0;
                // Double division, so a zero weight yields infinity or NaN rather than an
                // exception.
                item.value = data.getMuscleMass() / data.getWeight() * 100.0D;
                break;
            case 32:
                item.name = "fatty liver risk";
                item.unit = 1;
                int visfat = data.getVisfat();
                // 0-7 gives 0, 8-9 gives 1, 10-12 gives 2, 13-14 gives 3, 15 and above 4; negative
                // readings reach the last else and also give 0.
                if ((visfat >= 0) && (visfat < 8)) {
                    item.value = 0.0D;
                } else if ((visfat >= 8) && (visfat < 10)) {
                    item.value = 1.0D;
                } else if ((visfat >= 10) && (visfat < 13)) {
                    item.value = 2.0D;
                } else if ((visfat >= 13) && (visfat < 15)) {
                    item.value = 3.0D;
                } else if (visfat >= 15) {
                    item.value = 4.0D;
                } else {
                    item.value = 0.0D;
                }
                break;
            case 33:
                item.name = "resistance 50khz";
                item.unit = 1;
                int res50 = data.getResistance50();
                int res500 = data.getResistance500();
                // A zero 500 kHz reading is replaced by the 50 kHz reading.
                if (res500 == 0) {
                    res500 = res50;
                }

                // Integer division truncates before widening: 500 and 450 give 166 + 450 = 616.
                item.value = (double)(res50 / 3 + res500);
                break;
            case 34:
                item.name = "resistance 500khz";
                item.unit = 1;
                int resistance50 = data.getResistance50();
                int resistance500 = data.getResistance500();
                if (resistance500 == 0) {
                    resistance500 = resistance50;
                }

                // Each half truncates separately, so 451 and 501 give 225 + 250 = 475 rather than
                // 476.
                item.value = (double)(resistance500 / 2 + resistance50 / 2);
                break;
            default:
                // Codes past 34 come here; an unmatched code keeps the item's initial name, unit
                // and value.
                switch (type) {
                    case 111:
                        item.name = "mineral salt rate";
                        item.unit = 0;
                        // Goes negative if protein, fat and water percentages sum past 100.
                        item.value = 100.0D - data.getProtein() - data.getBodyfat() - data.getWater();
                        break;
                    case 112:
                        item.name = "skeletal muscle mass";
                        item.unit = 0;
                        item.value = data.getMuscle() * data.getWeight() / 100.0D;
                        break;
                    case 113:
                        item.name = "right upper limb fat mass";
                        item.unit = 0;
                        item.value = BodyMetricCalc.percentOf(data.getFatRH(), data.getWeight());
                        break;
                    case 114:
                        item.name = "left upper limb fat mass";
                        item.unit = 0;
                        item.value = BodyMetricCalc.percentOf(data.getFatLH(), data.getWeight());
                        break;
                    case 115:
                        item.name = "trunk fat mass";
                        item.unit = 0;
                        item.value = BodyMetricCalc.percentOf(data.getFatT(), data.getWeight());
                        break;
                    case 116:
                        item.name = "right leg fat mass";
                        item.unit = 0;
                        item.value = BodyMetricCalc.percentOf(data.getFatRF(), data.getWeight());
                        break;
                    case 117:
                        item.unit = 0;
                        item.name = "left leg fat mass";
                        item.value = BodyMetricCalc.percentOf(data.getFatLF(), data.getWeight());
                }
        }

        // without a body fat reading no item carries a value
        if (data.getBodyfat() == 0.0D) {
            // This runs after every case, including types 26 and 33 to 34 whose values never read
            // body fat.
            item.value = 0.0D;
        }

        return item;
    }

    /**
     * Exact "male" gets 15, any other string 22, and a null gender throws NullPointerException.
     */
    public static double getFatThreshold(QNUser user) {
        return user.gender.equals("male") ? 15.0D : 22.0D;
    }

    /**
     * Target is the BMI weight times 0.84973 for male or 0.772 for female, minus water mass,
     * protein mass and getBone(), floored at 0: a 170 cm male targets about 54.03, so 75 kg with
     * 55% water, 18% protein and bone 3 (57.75) gives 0.
     */
    public static double getLeanMassDeficit(QNUser user, BleScaleData data) {
        double coef1 = "female".equals(user.gender) ? 0.56705D : 0.62406D;
        double lean = getBmiWeight(user, data) * coef1 + getBmiWeight(user, data) * (("female".equals(user.gender)) ? 0.1526D : 0.16785D) + getBmiWeight(user, data) * (("female".equals(user.gender)) ? 0.05235D : 0.05782D);
        double actual = data.getWeight() * data.getWater() / 100.0D + data.getWeight() * data.getProtein() / 100.0D + data.getBone();
        return actual - lean > 0.0D ? 0.0D : lean - actual;
    }

    public static double getStandardWeight(QNUser user) {
        // Float arithmetic widened to double: 160 cm female gives (219.2 - 110)*0.45, about 49.14;
        // any non-"female" 170 cm gives 90*0.7 = 63.
        return user.gender.equals("female") ? (((float)user.height) * 1.37F - 110.0F) * 0.45F : ((float)(user.height - 80)) * 0.7F;
    }

    public static double getBmiWeight(QNUser user, BleScaleData data) {
        // Height in cm becomes metres, squared, times 21 for "female" or 22 otherwise: 170 cm male
        // gives 63.58.
        int bmiK = "female".equals(user.gender) ? 21 : 22;
        double h = (double)user.height / 100.0D;
        return h * h * bmiK;
    }

    public static double percentOf(double pct, double weight) {
        // 12.5 percent of 80 kg gives 10.
        return pct * weight / 100.0D;
    }

    public static QNScaleItemData buildScaleItem(QNUser user, BleScaleData data, int type) {
        // Always takes the standard-weight and fat-threshold path.
        return BodyMetricCalc.buildScaleItemFull(user, data, type, false);
    }
}
