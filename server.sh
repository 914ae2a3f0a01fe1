#!/bin/sh
set -e
cd "$(dirname "$0")/target"
mkdir -p server/plugins/PluginMetrics
cp ClearChat-1.0.jar server/plugins/
cd server
mvn -B -q dependency:copy -Dartifact=com.github.azbh111:spigot-1.8.8:R -DoutputDirectory=.
echo eula=true > eula.txt
printf 'online-mode=false\nuse-native-transport=false\nsnooper-enabled=false\n' > server.properties
echo 'opt-out: true' > plugins/PluginMetrics/config.yml
exec java -cp spigot-1.8.8-R.jar org.bukkit.craftbukkit.Main --nojline
