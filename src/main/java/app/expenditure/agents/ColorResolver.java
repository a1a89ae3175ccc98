/*
 * Maps an agent id to an icon drawable resource, choosing between an enabled variant and a plain
 * variant of each. Ids are compared against strings returned by StringLookup. A null id, or an id
 * that matches none of them, falls back to the plain default icon.
 */
package app.expenditure.agents;

import app.res.DrawableResources;

import belnora.StringLookup;

public abstract class ColorResolver {
    /**
     * Every comparison runs even after a match, so if two looked-up strings were equal, the later
     * branch would win. A null id skips all of them and returns the plain default whatever
     * isEnabled is.
     */
    public static int resolveColor(String agentId, String colorValue, boolean isEnabled) {
        int color = DrawableResources.agent_icon_default;
        if (agentId != null) {
            if (agentId.equals(StringLookup.resolveString(9431))) {
                color = isEnabled ? DrawableResources.agent_icon_default_enabled : DrawableResources.agent_icon_default;
            }
            if (agentId.equals(StringLookup.resolveString(9432))) {
                color = isEnabled ? DrawableResources.agent_icon_first_enabled : DrawableResources.agent_icon_first;
            }
            if (agentId.equals(StringLookup.resolveString(9433))) {
                color = isEnabled ? DrawableResources.agent_icon_second_enabled : DrawableResources.agent_icon_second;
            }
            if (agentId.equals(StringLookup.resolveString(9434))) {
                color = isEnabled ? DrawableResources.agent_icon_third_enabled : DrawableResources.agent_icon_third;
            }
            if (agentId.equals(StringLookup.resolveString(9435))) {
                color = isEnabled ? DrawableResources.agent_icon_fourth_enabled : DrawableResources.agent_icon_fourth;
            }
            if (agentId.equals(StringLookup.resolveString(9436))) {
                color = isEnabled ? DrawableResources.agent_icon_fifth_enabled : DrawableResources.agent_icon_fifth;
            }
            if (agentId.equals(StringLookup.resolveString(9437))) {
                color = isEnabled ? DrawableResources.agent_icon_sixth_enabled : DrawableResources.agent_icon_sixth;
            }
            if (agentId.equals(StringLookup.resolveString(9438))) {
                color = isEnabled ? DrawableResources.agent_icon_seventh_enabled : DrawableResources.agent_icon_seventh;
            }
            if (agentId.equals(StringLookup.resolveString(9439))) {
                color = isEnabled ? DrawableResources.agent_icon_eighth_enabled : DrawableResources.agent_icon_eighth;
            }
            if (agentId.equals(StringLookup.resolveString(9440))) {
                color = isEnabled ? DrawableResources.agent_icon_ninth_enabled : DrawableResources.agent_icon_ninth;
            }
            // The last comparison returns at once: on a match it gives the default pair, otherwise
            // whatever colour the earlier checks left. For example, an id equal to the third
            // looked-up string with isEnabled true yields agent_icon_second_enabled.
            return agentId.equals(StringLookup.resolveString(9441)) ? isEnabled ? DrawableResources.agent_icon_default_enabled : DrawableResources.agent_icon_default : color;
        }
        return color;
    }
}
