/*
 * Fixes the filter click callback to SectionFilterEnum values so section filter lists share one
 * listener type.
 */
package app.sectionfilter

import com.sydarix.qub.common.media.dto.SectionFilterEnum

interface OnSectionFilterClickListener : OnFilterClickListener<SectionFilterEnum>
