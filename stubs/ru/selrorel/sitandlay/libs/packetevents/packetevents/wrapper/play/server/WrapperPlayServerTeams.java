// Stand-in for PacketEvents: scoreboard team packet.
package ru.selrorel.sitandlay.libs.packetevents.packetevents.wrapper.play.server;

import java.util.Collection;
import java.util.List;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.format.NamedTextColor;
import net.kyori.adventure.text.serializer.plain.PlainTextComponentSerializer;

import ru.selrorel.sitandlay.libs.packetevents.packetevents.wrapper.PacketWrapper;

public final class WrapperPlayServerTeams extends PacketWrapper<WrapperPlayServerTeams> {

    public enum TeamMode { CREATE, REMOVE, UPDATE, ADD_ENTITIES, REMOVE_ENTITIES }

    /**
     * Only two values here; PacketEvents also has HIDE_FOR_OTHER_TEAMS and HIDE_FOR_OWN_TEAM.
     */
    public enum NameTagVisibility { ALWAYS, NEVER }

    /**
     * Only two values here; PacketEvents also has PUSH_OTHER_TEAMS and PUSH_OWN_TEAM.
     */
    public enum CollisionRule { ALWAYS, NEVER }

    /**
     * PacketEvents also has FRIENDLY_FIRE and FRIENDLY_CAN_SEE_INVISIBLE between NONE and ALL.
     */
    public enum OptionData { NONE, ALL }

    public static final class ScoreBoardTeamInfo {

        private final Component displayName;
        private final Component prefix;
        private final Component suffix;
        private final NameTagVisibility tagVisibility;
        private final CollisionRule collisionRule;
        private final NamedTextColor color;
        private final OptionData optionData;

        public ScoreBoardTeamInfo(final Component displayName, final Component prefix, final Component suffix,
                                  final NameTagVisibility tagVisibility, final CollisionRule collisionRule,
                                  final NamedTextColor color, final OptionData optionData) {
            this.displayName = displayName;
            this.prefix = prefix;
            this.suffix = suffix;
            this.tagVisibility = tagVisibility;
            this.collisionRule = collisionRule;
            this.color = color;
            this.optionData = optionData;
        }

        @Override
        public String toString() {
            return "{display '" + plain(displayName) + "', prefix '" + plain(prefix) + "', suffix '" + plain(suffix)
                    + "', name tag " + tagVisibility + ", collision " + collisionRule + ", color " + color
                    + ", options " + optionData + "}";
        }

        private static String plain(final Component component) {
            return PlainTextComponentSerializer.plainText().serialize(component);
        }
    }

    private final String teamName;
    private final TeamMode teamMode;
    private final ScoreBoardTeamInfo teamInfo;
    private final List<String> players;

    public WrapperPlayServerTeams(final String teamName, final TeamMode teamMode, final ScoreBoardTeamInfo teamInfo,
                                  final Collection<String> players) {
        this.teamName = teamName;
        this.teamMode = teamMode;
        this.teamInfo = teamInfo;
        this.players = List.copyOf(players);
    }

    @Override
    public String toString() {
        return "Teams{" + teamMode + " '" + teamName + "' " + teamInfo + ", players "
                + players.stream().map(name -> "'" + name + "'").toList() + "}";
    }
}
