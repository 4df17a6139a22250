#!/bin/sh
# Sets up the Chrome stand-in for a working folder (default: the current one): installs Debian's
# chromium, chromium-driver, xvfb and openbox when missing, then links both names under which
# launchChromeBrowser looks for <dir>\drivers\chromedriver.exe to stubs/chromedriver.
set -e
dir=$(cd "${1:-.}" && pwd)
stub=$(cd "$(dirname "$0")" && pwd)/chromedriver
if [ ! -x /usr/bin/chromedriver ] || [ ! -x /usr/bin/xvfb-run ] || [ ! -x /usr/bin/openbox ]; then
	apt-get update -qq
	DEBIAN_FRONTEND=noninteractive apt-get install -y -qq chromium chromium-driver xvfb xauth openbox >/dev/null
fi
chmod +x "$stub"
mkdir -p "$dir/drivers"
ln -sf "$stub" "$dir/drivers/chromedriver.exe"
ln -sf "$stub" "$dir\\drivers\\chromedriver.exe"
