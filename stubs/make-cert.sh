#!/bin/sh
# Makes the stand-in server's TLS key and certificate into target/stub-cert.p12 (password "stubserver"):
# RSA, self-signed, its names (SAN) every host of stubs/hosts. The server loads it, the tests trust it
# (-Djavax.net.ssl.trustStore=target/stub-cert.p12 -Djavax.net.ssl.trustStorePassword=stubserver).
set -e
cd "$(dirname "$0")/.."
mkdir -p target
rm -f target/stub-cert.p12
san=$(awk '!/^#/ && NF > 1 && $2 != "localhost" { printf "%sdns:%s", (n++ ? "," : ""), $2 }' stubs/hosts)
keytool -genkeypair -keystore target/stub-cert.p12 -storetype PKCS12 -storepass stubserver -keypass stubserver \
	-alias stubserver -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=stubserver" -ext "SAN=$san"
