/*
 * Implements ResistanceAdjust without declaring any fields or methods of its own.
 */
package app.scale.config;

import com.qingniu.scale.config.ResistanceAdjust;

public class ResistanceConfig implements ResistanceAdjust {
}
