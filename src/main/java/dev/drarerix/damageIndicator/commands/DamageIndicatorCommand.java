/*
 * Handles /damageindicator: only a first argument of reload, in any letter case, reloads the
 * plugin config, then the translations, and confirms. Anything else, including no argument, sends
 * the usage message instead.
 */
package dev.drarerix.damageIndicator.commands;

import dev.drarerix.damageIndicator.DamageIndicator;
import dev.drarerix.damageIndicator.utils.Language;

import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

public class DamageIndicatorCommand implements CommandExecutor, TabCompleter {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (args.length == 0 || !args[0].equalsIgnoreCase("reload")) {
            sender.sendMessage(Language.getComponent("command.usage"));
            return true;
        }

        DamageIndicator.getInstance().reloadConfig();
        Language.reload();
        sender.sendMessage(Language.getComponent("command.reload"));
        return true;
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        // Suggests reload only while the single word typed is a case-insensitive prefix of it. For
        // example, "RE" matches, while "rx" or a second word gets an empty list.
        return args.length == 1 && "reload".startsWith(args[0].toLowerCase()) ? List.of("reload") : List.of();
    }
}
