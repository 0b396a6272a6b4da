/*
 * Marker contract that adds nothing beyond the base view interface it extends.
 */
package com.evnetix.quanyou.mine.view;

import com.evnetix.quanyou.IBaseView;

public interface IModfySkillView extends IBaseView {
}
